package asa.skills.util;

import net.minecraft.class_2487;

// Interfejs, który musi implementować dowolny obiekt, by móc przechowywać dane między sesjami
public interface IEntityDataSaver {
    /**
     * Players are cast to this type before their skill data is read, so every player must
     * implement it.
     */
    class_2487 getPersistentData();
}
