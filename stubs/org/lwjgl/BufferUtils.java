// Stand-in for the game's LWJGL 2: buffers handed to GL.
package org.lwjgl;

import java.nio.IntBuffer;

public class BufferUtils {
	public static IntBuffer createIntBuffer(int size) {
		return IntBuffer.allocate(size);
	}
}
