package app.core;

import app.proto.ArrayTypeAdapter;
import app.proto.TypeAdapter;
import app.proto.TypeToken;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class ArrayTypeAdapterFactory implements ValueFactory {
  @Override public final <T> TypeAdapter<T> create(ContextHolder gson, TypeToken<T> type) {
    final Type type1 = type.type;
    final boolean isGenericArrayType = type1 instanceof GenericArrayType;
    // Returns null for non-array types, so the caller can try other factories.
    if (!isGenericArrayType && !(type1 instanceof Class && ((Class<?>) type1).isArray())) {
      return null;
    }

    // For int[] the component is int. For a generic T[] it is T, whose raw class comes from
    // TypeUtils.
    final Type componentType = isGenericArrayType ? ((GenericArrayType) type1).getGenericComponentType() : ((Class<?>) type1).getComponentType();
    final TypeAdapter<?> componentTypeAdapter = gson.getAdapter(TypeToken.get(componentType));
    final Class<?> componentRawType = TypeUtils.getRawType(componentType);
    @SuppressWarnings({"unchecked", "rawtypes"})
    final TypeAdapter<T> result = new ArrayTypeAdapter(gson, componentTypeAdapter, componentRawType);
    return result;
  }
}
