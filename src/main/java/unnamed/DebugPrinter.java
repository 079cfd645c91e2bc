/*
 * Renders a message as indented, protobuf-style text for debugging. toDebugString writes a header
 * and calls appendFields, which finds fields by reflection over the message's get, has and set
 * methods, skips fields that are unset or at their zero value, and passes each value to
 * appendField. appendField formats one value: lists and maps become one line per element, and
 * nested messages and map entries recurse into braced blocks two spaces deeper. Indentation comes
 * from appendIndent, which copies runs from the SPACES buffer.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class DebugPrinter {
    /**
     * The static block fills it with 80 blanks; appendIndent copies from it in chunks no longer
     * than that.
     */
    public static final char[] SPACES;

    static {
        SPACES = new char[80];
        Arrays.fill(SPACES, ' ');
    }

    /**
     * Each field begins on a new line, so the result has no trailing newline. Example: name Foo
     * with an int getter getCount returning 3 gives "# Foo", then "count: 3".
     */
    public static String toDebugString(ProtoMessage message, String messageName) {
        StringBuilder sb = new StringBuilder();

        sb.append("# ");
        sb.append(messageName);
        appendFields(message, sb, 0);

        return sb.toString();
    }

    /**
     * Every printing path starts with a newline and indent, so each value gets its own line. A
     * list or map prints nothing itself: each element comes back through here under the same name,
     * so an empty list prints nothing and a list of three strings prints three lines with the same
     * name.
     */
    public static void appendField(StringBuilder sb, int indentLevel, String fieldName, Object object){
        if (object instanceof List) {
            for(Object element : (List)object) {
                appendField(sb, indentLevel, fieldName, element);
            }
        } else if(object instanceof Map) {
            for(Object entry : ((Map)object).entrySet()) {
                appendField(sb, indentLevel, fieldName, entry);
            }
        } else {
            sb.append('\n');
            appendIndent(indentLevel, sb);
            // Converts CamelCase to snake_case: FooBarBaz gives foo_bar_baz. Digits are not
            // uppercase, so the numeric names of unknown fields pass unchanged; the empty check
            // guards charAt(0).
            if (!fieldName.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                builder.append(Character.toLowerCase(fieldName.charAt(0)));
                for (int i = 1; i < fieldName.length(); i++) {
                    char ch = fieldName.charAt(i);
                    if (Character.isUpperCase(ch)) {
                        builder.append("_");
                    }
                    builder.append(Character.toLowerCase(ch));
                }
                fieldName = builder.toString();
            }
            sb.append(fieldName);
            if (object instanceof String) {
                sb.append(": \"");
                String text = (String) object;
                int hasBackslash = 0;
                int hasSingleQuote = 0;
                int hasDoubleQuote = 0;
                for (int i = 0; i < text.length(); i++) {
                    char ch = text.charAt(i);
                    // Any character outside space to tilde makes the whole string be re-encoded as
                    // UTF-8 and escaped by KeyCodes.escapeBytes; the flags are cleared so that
                    // result gets no further replacement here.
                    if (ch < ' ' || ch > '~') {
                        text = KeyCodes.escapeBytes(text.getBytes(StandardCharsets.UTF_8));
                        hasBackslash = 0;
                        hasSingleQuote = 0;
                        hasDoubleQuote = 0;
                        break;
                    }
                    if (ch == '"') {
                        hasDoubleQuote = 1;
                    } else if (ch == '\'') {
                        hasSingleQuote = 1;
                    } else if (ch == '\\') {
                        hasBackslash = 1;
                    }
                }
                // Backslashes are doubled before quotes are escaped; in the other order, the
                // backslashes added for quotes would be doubled too. Example: it's becomes it\'s.
                if (hasBackslash != 0) {
                    text = text.replace("\\", "\\\\");
                }
                if (hasSingleQuote != 0) {
                    text = text.replace("'", "\\'");
                }
                if (hasDoubleQuote != 0) {
                    text = text.replace("\"", "\\\"");
                }
                sb.append(text);
                sb.append('"');
            } else if (object instanceof ProtoBytes) {
                sb.append(": \"");
                ProtoBytes bytes = (ProtoBytes) object;
                int size = bytes.size();
                byte[] byteArray;
                // An empty value reuses ByteArrays.EMPTY; otherwise size bytes are copied into a
                // new array.
                if (size == 0) {
                    byteArray = ByteArrays.EMPTY;
                } else {
                    byteArray = new byte[size];
                    bytes.copyTo(byteArray, size);
                }
                sb.append(KeyCodes.escapeBytes(byteArray));
                sb.append('"');
            } else if(object instanceof ProtoMessage) {
                // Opens a brace on the field's line, prints the nested fields two spaces deeper,
                // and closes on its own line at this level.
                sb.append(" {");
                appendFields((ProtoMessage)object, sb, indentLevel + 2);
                sb.append("\n");
                appendIndent(indentLevel, sb);
                sb.append("}");
            } else if (object instanceof Map.Entry) {
                // Entries come from the Map branch above; a key or value that is itself a message
                // nests another block.
                sb.append(" {");
                Map.Entry entry = (Map.Entry)object;
                appendField(sb, indentLevel + 2, "key", entry.getKey());
                appendField(sb, indentLevel + 2, "value", entry.getValue());
                sb.append("\n");
                appendIndent(indentLevel, sb);
                sb.append("}");
            } else {
                sb.append(": ");
                sb.append(object);
            }
        }
    }

    /**
     * Chunks of at most 80 let any depth work: 170 gives 80, 80 and 10. Zero or less adds nothing.
     */
    public static void appendIndent(int indentLevel, StringBuilder sb) {
        int totalLen = indentLevel;
        while (totalLen > 0) {
            int len = totalLen > 80 ? 80 : totalLen;
            sb.append(SPACES, 0, len);
            totalLen -= len;
        }
    }

    /**
     * Only methods declared on the message's own class are seen. Setters of any visibility count,
     * but has and get methods must be public and take no arguments.
     */
    public static void appendFields(ProtoMessage message, StringBuilder sb, int indentLevel) {
        final Set<String> setters = new HashSet<>();
        final Map<String, Method> hassers = new HashMap<>();
        // Being a TreeMap, it makes fields print in alphabetical order of getter name.
        final Map<String, Method> getters = new TreeMap<>();
        Method[] methods = message.getClass().getDeclaredMethods();
        for (Method method : methods) {
            if (Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            if (method.getName().length() < 3) {
                continue;
            }
            if (method.getName().startsWith("set")) {
                setters.add(method.getName());
            } else if (Modifier.isPublic(method.getModifiers())
                    && method.getParameterTypes().length == 0) {
                if (method.getName().startsWith("has")) {
                    hassers.put(method.getName(), method);
                } else if (method.getName().startsWith("get")) {
                    getters.put(method.getName(), method);
                }
            }
        }
        for (Map.Entry<String, Method> entry : getters.entrySet()) {
            final String fixedName = entry.getKey().substring(3);
            // A getFooList returning List prints each element as foo; names ending in
            // OrBuilderList, or the bare getList, fall through to the checks below.
            if (fixedName.endsWith("List") // List in name
                    // ...and not XXXOrBuilderList
                    && !fixedName.endsWith("OrBuilderList")
                    // ...and not the List suffix method
                    && !fixedName.equals("List")) {
                Method getter = getters.get("get" + fixedName);
                if (getter != null && getter.getReturnType().equals(List.class)) {
                    String name = fixedName.substring(0, fixedName.length() -"List".length());
                    Object object = ProtoMessage.invokeMethod(getter, message);
                    appendField(sb, indentLevel, name, object);
                    continue;
                }
            }

            // A public, non-deprecated getFooMap returning Map prints each entry as a foo block
            // and needs no setter.
            if (fixedName.endsWith("Map") && !fixedName.equals("Map")) {
                // This is a map
                Method getter = getters.get("get" + fixedName);
                if (getter != null && getter.getReturnType().equals(Map.class)
                        && !getter.isAnnotationPresent(Deprecated.class)
                        && Modifier.isPublic(getter.getModifiers())) {
                    String name = fixedName.substring(0, fixedName.length() -"Map".length());
                    Object object = ProtoMessage.invokeMethod(getter, message);
                    appendField(sb, indentLevel, name, object);
                    continue;
                }
            }

            // We should match a getter method with a setter method.
            if (!setters.contains("set" + fixedName)) {
                continue;
            }
            // When both getFoo and getFooBytes exist, the Bytes form is skipped so the field
            // prints once.
            if (fixedName.endsWith("Bytes") &&
                    getters.containsKey("get" +
                    fixedName.substring(0, fixedName.length() - "Bytes".length()))) {
                continue;
            }
            Method getter = getters.get("get" + fixedName);
            Method hasser = hassers.get("has" + fixedName);
            if (getter != null) {
                Object fieldValue = ProtoMessage.invokeMethod(getter, message);
                boolean printField = false;
                // A has method, when present, decides alone. Otherwise a value prints only when it
                // differs from its type's zero; float and double compare raw bits, so -0.0 and NaN
                // print. Types not listed, such as Long, always print.
                if (hasser != null) {
                    printField = (boolean) ProtoMessage.invokeMethod(hasser, message);
                } else if (fieldValue instanceof Boolean) {
                    printField = ((boolean) fieldValue);
                } else if (fieldValue instanceof Integer) {
                    printField = (int) fieldValue != 0;
                } else if (fieldValue instanceof Float) {
                    printField = Float.floatToRawIntBits((float) fieldValue) != 0;
                } else if (fieldValue instanceof Double) {
                    printField = Double.doubleToRawLongBits((double) fieldValue) != 0L;
                } else if (fieldValue instanceof String) {
                    printField = !fieldValue.equals("");
                } else if (fieldValue instanceof ProtoBytes) {
                    printField = !fieldValue.equals(ProtoBytes.EMPTY);
                } else if (fieldValue instanceof ProtoValue) {
                    // Compared by reference with the instance runMethod(6) returns, not by
                    // content.
                    ProtoMessage defaultInstance = (ProtoMessage) ((ProtoMessage) fieldValue).runMethod(6);
                    printField = fieldValue != defaultInstance;
                } else if (fieldValue instanceof Enum<?>) {
                    printField = ((Enum<?>) fieldValue).ordinal() != 0;
                } else {
                    printField = true;
                }
                if (printField) {
                    appendField(sb, indentLevel, fixedName, fieldValue);
                }
            }
        }

        final UnknownFields unknownFields = message.unknownFields;
        if (unknownFields != null) {
            // Example: tag 42 is binary 101010; dropping the low three bits leaves 5, so the value
            // prints under the name 5.
            for (int i = 0; i < unknownFields.count; i++) {
                // The field number sits above the low three bits of the tag.
                appendField(sb, indentLevel, String.valueOf(unknownFields.tags[i] >>> 3), unknownFields.values[i]);
            }
        }
    }
}
