// Stand-in for Brigadier's CommandDispatcher: holds the registered command trees and runs a typed
// command, word by word, through them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> commands = new ArrayList<>();

    /**
     * Returns the builder itself, where Brigadier returns the built LiteralCommandNode.
     */
    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        commands.add(command);
        return command;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> children = commands;
        ArgumentBuilder<S, ?> node = null;
        for (String word : input.trim().split(" +")) {
            node = null;
            for (ArgumentBuilder<S, ?> child : children) {
                // The first accepting child in registration order wins; Brigadier instead tries
                // every child and keeps the best parse.
                if (child.accept(word, arguments)) {
                    node = child;
                    break;
                }
            }
            if (node == null) {
                break;
            }
            children = node.getArguments();
        }
        if (node == null || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(arguments));
    }
}
