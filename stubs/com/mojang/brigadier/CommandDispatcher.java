// Stand-in for Brigadier's CommandDispatcher: parses a line of literals, checks each requirement and runs
// the command of the last one.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        root.then(command);
        return command;
    }

    public int execute(String input, S source) {
        LiteralArgumentBuilder<S> node = root;
        for (String word : input.trim().split(" +")) {
            node = node.children.get(word);
            if (node == null || !node.requirement.test(source)) throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        }
        if (node.command == null) throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        return node.command.run(new CommandContext<>(source));
    }
}
