// Stand-in for Fabric API's FabricDataGenerator: an output folder for what the providers added to it write.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class FabricDataGenerator {
    private final Path output;

    public FabricDataGenerator(Path output) {
        this.output = output;
    }

    /** Host side: makes the output folder and runs the entrypoint; no provider type is stood in, so none writes. */
    public void run(DataGeneratorEntrypoint entrypoint) throws IOException {
        Files.createDirectories(output);
        entrypoint.onInitializeDataGenerator(this);
    }
}
