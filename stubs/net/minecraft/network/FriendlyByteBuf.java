// Stand-in of Minecraft.
package net.minecraft.network;

/** The bytes of one packet; minishields' only packet writes none. */
public class FriendlyByteBuf {
}
