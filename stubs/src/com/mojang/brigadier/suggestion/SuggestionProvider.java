// Stand-in for Brigadier's SuggestionProvider.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.CommandContext;

public interface SuggestionProvider<S> {

    /**
     * Returns Suggestions directly; Brigadier's returns a CompletableFuture of them.
     */
    Suggestions getSuggestions(CommandContext<S> context, SuggestionsBuilder builder);
}
