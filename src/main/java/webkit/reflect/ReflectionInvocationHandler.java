package webkit.reflect;

import androidx.webkit.internal.WebMessageListenerAdapter;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Forwards each proxied call to the same method on the wrapped adapter, resolved through the adapter's class loader
public final class ReflectionInvocationHandler implements InvocationHandler {

    public final Object target;

    public ReflectionInvocationHandler(WebMessageListenerAdapter adapter) {
        this.target = adapter;
    }

    /**
     * args is null for no-argument methods, and Method.invoke treats null as an empty argument
     * list.
     */
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        final Object delegateTarget = this.target;

        final ClassLoader loader = delegateTarget.getClass().getClassLoader();

        try {
            // Looking the interface up by name in the adapter's loader maps a same-named interface
            // from another class loader onto the adapter's copy.
            Class<?> delegateClass = Class.forName(method.getDeclaringClass().getName(), true, loader);

            // getDeclaredMethod finds only methods declared on that class itself, so an inherited
            // one ends in the RuntimeException below.
            Method delegateMethod = delegateClass.getDeclaredMethod(method.getName(), method.getParameterTypes());

            Object result = delegateMethod.invoke(delegateTarget, args);

            return result;

        } catch (InvocationTargetException e) {
            // Unwrap the real exception thrown by the delegate method
            throw e.getTargetException();

        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
