// Stand-in for Brigadier's CommandDispatcher and its node builders.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.*;
import java.util.function.*;

public class CommandDispatcher<S> {

    private final Node<S> root = new Node<>("", null);

    public void register(Node<S> command) {
        root.then(command);
    }

    /**
     * Failures throw IllegalArgumentException with a plain message, where Brigadier's execute
     * throws the checked CommandSyntaxException.
     */
    public int execute(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        Node<S> node = walk(input.trim().split(" +"), context);
        if (node.command == null) {
            throw new IllegalArgumentException("Incomplete command: " + input);
        }
        return node.command.applyAsInt(context);
    }

    public List<String> complete(String input, S source) {
        String[] words = input.split(" ", -1);
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        SuggestionsBuilder builder = new SuggestionsBuilder(words[words.length - 1], new Suggestions(new ArrayList<>()));
        for (Node<S> child : walk(Arrays.copyOf(words, words.length - 1), context).children.values()) {
            if (child.type == null && child.name.startsWith(builder.getRemaining()) && child.requirement.test(source)) {
                builder.suggest(child.name);
            } else if (child.suggestions != null) {
                child.suggestions.getSuggestions(context, builder);
            }
        }
        return builder.build().list();
    }

    private Node<S> walk(String[] words, CommandContext<S> context) {
        Node<S> node = root;
        for (String word : words) {
            // Takes the first child in insertion order that accepts the word, so an argument child
            // can win over a matching literal; Brigadier tries a matching literal first.
            node = node.children.values().stream()
                    .filter(child -> (child.type != null || child.name.equals(word)) && child.requirement.test(context.getSource()))
                    .findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("Unknown command at: " + word));
            if (node.type != null) {
                context.arguments().put(node.name, node.type.apply(word));
            }
        }
        return node;
    }

    /** Builds a literal (type null) or argument node, and is that node. */
    public static class Node<S> {

        String name;
        Function<String, Object> type;
        Map<String, Node<S>> children = new LinkedHashMap<>();
        Predicate<S> requirement = source -> true;
        ToIntFunction<CommandContext<S>> command;
        SuggestionProvider<S> suggestions;

        public Node(String name, Function<String, Object> type) {
            this.name = name;
            this.type = type;
        }

        public Node<S> then(Node<S> child) { children.put(child.name, child); return this; }
        public Node<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
        public Node<S> executes(ToIntFunction<CommandContext<S>> command) { this.command = command; return this; }
        public Node<S> suggests(SuggestionProvider<S> suggestions) { this.suggestions = suggestions; return this; }
    }
}
