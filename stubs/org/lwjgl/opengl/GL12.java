// Stand-in for the game's LWJGL 2: GL12's pixel format and type names.
package org.lwjgl.opengl;

public class GL12 {
	public static final int GL_BGRA = 32993, GL_UNSIGNED_INT_8_8_8_8_REV = 33639;
}
