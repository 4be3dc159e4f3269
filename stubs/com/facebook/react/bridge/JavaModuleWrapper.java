/* Stand-in for React Native, which is not served here and runs only on a device. */
package com.facebook.react.bridge;

import java.lang.reflect.Method;

/** The bridge's part of a JavaScript call: runs a module's @ReactMethod of that name. */
public class JavaModuleWrapper {
    public static void invoke(NativeModule module, String methodName, Object... args) throws ReflectiveOperationException {
        for (Method method : module.getClass().getDeclaredMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)) {
                method.setAccessible(true);
                method.invoke(module, args);
                return;
            }
        }
        throw new NoSuchMethodException(module.getName() + "." + methodName);
    }
}
