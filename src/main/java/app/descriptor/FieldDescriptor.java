/*
 * Describes a named field plus a map of annotation values keyed by annotation type, with value
 * equality over both parts. Builder.b collects Protobuf annotations into a mutable map, and
 * Builder.a freezes an unmodifiable copy of it into a new FieldDescriptor. Later b calls on the
 * same builder therefore leave descriptors that were already built unchanged.
 */
package app.descriptor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {

  public final String name;
  public final Map<Class<?>, Object> properties;

  public FieldDescriptor(final String name, final Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  public static FieldDescriptor a(final String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  @Override
  public final String toString() {
    return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + '}';
  }

  @Override
  public final boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof FieldDescriptor)) return false;

    final FieldDescriptor that = (FieldDescriptor) o;

    // Map equality ignores the map class, so a("x") equals new Builder("x").a() with no b calls,
    // because both carry empty maps.
    return name.equals(that.name) && properties.equals(that.properties);
  }

  @Override
  public final int hashCode() {
    int result = name.hashCode();
    result = 31 * result + properties.hashCode();
    return result;
  }

  public static final class Builder {

    public final String name;
    public HashMap<Class<?>, Object> properties = null;

    public Builder(final String name) {
      this.name = name;
    }

    public final FieldDescriptor a() {
      final Map<Class<?>, Object> properties =
          this.properties == null
              ? Collections.<Class<?>, Object>emptyMap()
              : Collections.unmodifiableMap(new HashMap<>(this.properties));
      return new FieldDescriptor(name, properties);
    }

    public final void b(final com.google.firebase.encoders.proto.Protobuf property) {
      if (properties == null) {
        properties = new HashMap<>();
      }
      // Keyed by the annotation's own type, so a second Protobuf annotation on one builder
      // replaces the first instead of adding an entry.
      properties.put(property.annotationType(), property);
    }
  }
}
