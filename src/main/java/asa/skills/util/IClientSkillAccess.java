/*
 * Supplies a skill level on the client; MathUtils reads it through CLIENT_PROXY.
 */
package asa.skills.util;

import asa.skills.registry.Skill;

public interface IClientSkillAccess {
    int getClientLevel(Skill skill);
}
