// Stand-in of the game's class: only what minishields and its host call.
package net.minecraft.network;

/** The bytes of one packet; minishields' only packet writes none. */
public class FriendlyByteBuf {
}
