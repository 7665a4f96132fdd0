// Stand-in for Minecraft's class_332 (DrawContext): paints fills, text and the mod's textures into an image
// that can be saved as PNG, and lists the texts and textures it drew.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Unlike Minecraft's draw context, which paints through the game's renderer, this stub draws with
 * Java AWT into an in-memory image and records each text and texture it draws.
 */
public class class_332 {
    public final BufferedImage image;
    public final List<String> drawn = new ArrayList<>();
    private final Graphics2D graphics;

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 10));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        if (shadow) {
            graphics.setColor(new Color((color & 0xFCFCFC) >> 2 | color & 0xFF000000, true));
            graphics.drawString(text.string(), x + 1, y + 8);
        }
        graphics.setColor(new Color(color, true));
        // Text is drawn with a 10-point AWT monospaced font at baseline y + 7, not with
        // Minecraft's own glyphs, so the pixels differ from the game's.
        graphics.drawString(text.string(), x, y + 7);
        drawn.add(text.string());
        return x + textRenderer.method_1727(text.string());
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        return method_51439(textRenderer, text, x, y, color, true);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_27535(textRenderer, text, centerX - textRenderer.method_1727(text.string()) / 2, y, color);
    }

    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        // Unlike Minecraft, which draws textures its texture manager has loaded, this stub reads
        // the PNG from the class path under assets/ on every call and turns a read error into
        // UncheckedIOException.
        try (InputStream in = class_332.class.getClassLoader().getResourceAsStream("assets/" + texture.namespace() + "/" + texture.path())) {
            BufferedImage source = ImageIO.read(in);
            float scaleX = (float) source.getWidth() / textureWidth, scaleY = (float) source.getHeight() / textureHeight;
            graphics.drawImage(source, x, y, x + width, y + height, (int) (u * scaleX), (int) (v * scaleY),
                    (int) ((u + regionWidth) * scaleX), (int) ((v + regionHeight) * scaleY), null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        drawn.add(texture.toString());
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        method_25293(texture, x, y, width, height, u, v, width, height, textureWidth, textureHeight);
    }

    /** Host side: saves the image as PNG. */
    public void save(Path file) throws IOException {
        ImageIO.write(image, "png", file.toFile());
    }
}
