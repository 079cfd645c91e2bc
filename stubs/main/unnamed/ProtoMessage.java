// Stand-in for protobuf-lite's GeneratedMessageLite: unknown fields, the dynamic method (kind 6 gives
// the default instance of the message's class) and reflective getter calls.
package unnamed;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public abstract class ProtoMessage extends ProtoValue {
    static final Map<Class<?>, ProtoMessage> DEFAULTS = new HashMap<>();
    public UnknownFields unknownFields;

    static synchronized <T extends ProtoMessage> T registerDefault(T message) {
        DEFAULTS.put(message.getClass(), message);
        return message;
    }

    public Object runMethod(int kind) {
        synchronized (ProtoMessage.class) {
            return kind == 6 ? DEFAULTS.get(getClass()) : null;
        }
    }

    public static Object invokeMethod(Method method, ProtoMessage message) {
        try {
            return method.invoke(message);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        }
    }
}
