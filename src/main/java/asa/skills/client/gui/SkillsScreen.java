/*
 * Draws a read-only, scrollable list of every skill from ClientSkillData, showing an icon, the
 * name, the level out of 100 and, for active skills, an XP bar. Scroll input changes scrollOffset,
 * which the render pass subtracts from the 40-pixel start. Rows entirely outside the view band are
 * skipped, and a thumb shows the position when the content is taller than the view.
 */
package asa.skills.client.gui;

import asa.skills.client.ClientSkillData;
import asa.skills.data.PlayerSkillData;
import asa.skills.registry.Skill;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class SkillsScreen extends class_437 {
    public SkillsScreen() {
        super(class_2561.method_30163("Skills"));
    }

    private int scrollOffset = 0;

    @Override
    public boolean method_25401(double mouseX, double mouseY, double amount) {
        // A positive amount lowers the offset toward the top of the list, 20 pixels per unit.
        this.scrollOffset -= (int)(amount * 20); // 20 pixels per scroll click
        
        // Clamp scrolling
        if (this.scrollOffset < 0) {
            this.scrollOffset = 0;
        }
        
        // Calculate max scroll: total item height minus the viewable area
        int maxScroll = (Skill.values().length * 25) - (this.field_22790 - 50);
        if (maxScroll < 0) maxScroll = 0;
        
        if (this.scrollOffset > maxScroll) {
            this.scrollOffset = maxScroll;
        }
        
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context); // Renders background

        int startY = 40;
        int itemHeight = 25;
        int centerX = this.field_22789 / 2;
        int listWidth = 200;
        int leftX = centerX - listWidth / 2;
        
        // Define view box
        int top = 35;
        int bottom = this.field_22790 - 10;

        // Title
        context.method_27534(this.field_22793, this.field_22785, centerX, 15, 0xFFFFFF);

        // Render skills
        int yBase = startY - scrollOffset;
        int index = 0;
        
        for (Skill skill : Skill.values()) {
            int y = yBase + (index * itemHeight);
            
            // Culling
            if (y + itemHeight < top || y > bottom) {
                index++;
                continue;
            }

            PlayerSkillData.SkillInfo info = ClientSkillData.getSkills().get(skill);
            // A skill missing from the synced map renders as level 0 with 0 XP.
            if (info == null) {
                info = new PlayerSkillData.SkillInfo(0, 0f);
            }

            // Icon
            class_2960 texture = skill.getTexture();
            context.method_25293(texture, leftX, y, 16, 16, 0, 0, 16, 16, 16, 16);

            // Name
            int color = skill.isActive() ? 0xFFFFFF : 0xAAAAAA;
            context.method_27535(this.field_22793, class_2561.method_30163(skill.getName()), leftX + 25, y + 4, color);

            // Level
            String levelText = info.level + " / 100";
            int levelWidth = this.field_22793.method_1727(levelText);
            context.method_27535(this.field_22793, class_2561.method_30163(levelText), leftX + listWidth - levelWidth, y + 4, color);

            // Progress Bar
            if (skill.isActive()) {
                int barWidth = 100;
                int barHeight = 2;
                int barX = leftX + 25;
                int barY = y + 15;
                
                // Progress is xp / xpRequired, capped at 1; 30 of 120 XP fills 25 pixels of the
                // 100-pixel bar.
                float progress = info.xp / info.xpRequired;
                if (progress > 1.0f) progress = 1.0f;
                
                context.method_25294(barX, barY, barX + barWidth, barY + barHeight, 0xFF555555);
                context.method_25294(barX, barY, (int)(barX + barWidth * progress), barY + barHeight, 0xFF00FF00);
            }
            
            index++;
        }
        
        // Draw simple scrollbar if needed
        int barHeight = bottom - top;
        int contentHeight = Skill.values().length * itemHeight;
        if (contentHeight > barHeight) {
            // Thumb height is view squared over content, with a minimum of 10. A 190-pixel view
            // over 300 pixels of content gives 120, and the thumb top moves from 35 to 105 as
            // scrollOffset goes from 0 to 110.
            int scrollbarHeight = (int)((float)barHeight / contentHeight * barHeight);
            if (scrollbarHeight < 10) scrollbarHeight = 10;
            
            int scrollbarY = top + (int)((float)scrollOffset / (contentHeight - barHeight) * (barHeight - scrollbarHeight));
            int scrollbarX = leftX + listWidth + 10;
            
            context.method_25294(scrollbarX, scrollbarY, scrollbarX + 2, scrollbarY + scrollbarHeight, 0xFFFFFFFF);
        }

        super.method_25394(context, mouseX, mouseY, delta);
    }
}
