// Minecraft stand-in.
package net.minecraft;

/**
 * Minecraft's ChatFormatting has many more constants.
 */
public enum ChatFormatting { DARK_PURPLE, ITALIC, RED, BOLD, GOLD, DARK_RED, DARK_AQUA }
