// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

import java.util.function.Function;

public class IntegerArgumentType {

    /**
     * Fails with IllegalArgumentException, where Brigadier throws CommandSyntaxException.
     */
    public static Function<String, Object> integer(int min) {
        return word -> {
            if (Integer.parseInt(word) < min) {
                throw new IllegalArgumentException("Must not be less than " + min + ": " + word);
            }
            return Integer.valueOf(word);
        };
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return (Integer) context.arguments().get(name);
    }
}
