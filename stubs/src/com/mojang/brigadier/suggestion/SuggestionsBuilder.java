// Stand-in for Brigadier's SuggestionsBuilder: the typed word and its suggestions.
package com.mojang.brigadier.suggestion;

public record SuggestionsBuilder(String getRemaining, Suggestions build) {

    public SuggestionsBuilder suggest(String text) {
        build.list().add(text);
        return this;
    }
}
