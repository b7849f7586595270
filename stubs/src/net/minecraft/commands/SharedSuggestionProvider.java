// Stand-in for Minecraft's SharedSuggestionProvider.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public interface SharedSuggestionProvider {

    static Suggestions m_82970_(Iterable<String> candidates, SuggestionsBuilder builder) {
        candidates.forEach(candidate -> {
            // Matches case-sensitively, unlike the game, which ignores case.
            if (candidate.startsWith(builder.getRemaining())) {
                builder.suggest(candidate);
            }
        });
        return builder.build();
    }
}
