package com.intellij.ide.license;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;

class ReflectiveInvoker implements NotificationSettings {

  private static final String methodName;
  // Decodes the obfuscated string constant
  static {
    char[] chars = "".toCharArray();
    int i = 0;
    int key = 34;
    do {
      chars[i] ^= key ^ switch(i % 7) {
        case 0 -> 68;
        case 1 -> 88;
        case 2 -> 38;
        case 3 -> 39;
        case 4 -> 41;
        case 5 -> 55;
        default -> 25;
      };
      i++;
    } while (i < chars.length);
    methodName = new String(chars).intern();
  }

  final String text;

  ReflectiveInvoker(String text) {
    this.text = text;
  }

  @Override
  public int getPriority(long l) {
    return 0;
  }

  @Override
  public NotificationTarget getConstant(long l) {
    try {
      return (NotificationTarget) ReflectionHelper.getField(8828103407150947401L, l).get(null);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public String invokeStatic(long l) {
    try {
      Object[] args = ReflectionHelper.buildArguments(l ^ 0x61f6ce30767fL, methodName, new Object[0]);
      Method method = ReflectionHelper.getMethod(-8725061645172247109L, l);
      try {
        return (String) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public String getText(long l) {
    try {
      return (String) ReflectionHelper.getField(-3225918803979533665L, l).get(this);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public Collection combine(long l) {
    try {
      Object[] args = ReflectionHelper.packArguments(new NotificationActionSource[] {
          (NotificationActionSource) ReflectionHelper.getField(-4359508973076583402L, l).get(null),
          (NotificationActionSource) ReflectionHelper.getField(-4359585695433879520L, l).get(null)
      });
      Method method = ReflectionHelper.getMethod(-4413192117099274620L, l);
      try {
        return (List) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
