// Stand-in for the GPU (not rebuilt): a GL10 whose calls do nothing, except that glGenTextures
// hands out new texture ids.
package stubs.gl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class NoGL {
	static int lastTextureId;

	public static GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures"))
						for (int i = 0; i < (int) args[0]; i++)
							((int[]) args[1])[(int) args[2] + i] = ++lastTextureId;
					Class<?> type = method.getReturnType();
					if (type == boolean.class)
						return false;
					if (type == int.class)
						return 0;
					return null;
				});
	}
}
