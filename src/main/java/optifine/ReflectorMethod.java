/*
 * Finds and caches a java.lang.reflect.Method on the class that a ReflectorClass supplies, matched
 * by name and, if parameter types are given, by those types too. getTargetMethod does the lookup
 * at most once and stores the outcome, even a failure; exists and getReturnType are built on it,
 * and deactivate stores a missing result in advance. A lookup by name alone succeeds only when
 * exactly one declared method has that name. The static initializer fills the constant tables that
 * index the log messages before any instance is used.
 */
package optifine;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ReflectorMethod {
   private String targetMethodName = null;
   private Method targetMethod = null;
   /**
    * Set to true as soon as a lookup begins or deactivate runs; after that getTargetMethod returns
    * targetMethod as stored, null included, and never searches again.
    */
   private boolean checked = false;
   /**
    * Null selects lookup by name alone; otherwise the types pick one overload through
    * Reflector.matchesTypes.
    */
   private Class[] targetMethodParameterTypes = null;
   private ReflectorClass reflectorClass = null;
   private static int[] intConstants;
   /**
    * Prefixes and separators for the log messages in getTargetMethod, filled by
    * initStringConstants.
    */
   private static String[] stringConstants;
   /**
    * Must run before initStringConstants and before any constructor, because both index into this
    * array.
    */
   private static void initIntConstants() {
      intConstants = new int[9];
      intConstants[0] = (0x1c ^ 0x33) & ~(0x45 ^ 0x6a);
      intConstants[1] = " ".length();
      intConstants[2] = "  ".length();
      intConstants[3] = "   ".length();
      intConstants[4] = 0xb8 ^ 0x81 ^ (0xa5 ^ 0x98);
      intConstants[5] = 0x63 ^ 0x66;
      intConstants[6] = 0xb6 ^ 0x91 ^ (0x4e ^ 0x6f);
      intConstants[7] = 0x1d ^ 0x5b ^ (0xf ^ 0x4e);
      intConstants[8] = 0x33 ^ 0x3b;
   }

   /**
    * With null parameter types, resolution later needs exactly one declared method with this name.
    */
   public ReflectorMethod(ReflectorClass reflectorClass, String targetMethodName) {
      this(reflectorClass, targetMethodName, null, intConstants[0] != 0);
   }

   public ReflectorMethod(ReflectorClass reflectorClass, String targetMethodName, Class[] targetMethodParameterTypes) {
      this(reflectorClass, targetMethodName, targetMethodParameterTypes, intConstants[0] != 0);
   }

   public ReflectorMethod(ReflectorClass reflectorClass, String targetMethodName, Class[] targetMethodParameterTypes, boolean lazyResolve) {
      this.targetMethodName = null;
      this.targetMethodParameterTypes = null;
      this.checked = intConstants[0] != 0;
      this.targetMethod = null;
      this.reflectorClass = reflectorClass;
      this.targetMethodName = targetMethodName;
      this.targetMethodParameterTypes = targetMethodParameterTypes;
      // resolve the method right away unless lazy resolution was requested
      if (isZero(lazyResolve ? 1 : 0)) {
         // A failed eager lookup does not stop construction; it only logs, and exists() then
         // returns false.
         this.getTargetMethod();
      }

   }

   /**
    * Hashes the UTF-8 key with MessageDigest, cuts the digest to intConstants[8] bytes to form the
    * DES key, and passes mode 2 (Cipher.DECRYPT_MODE) to init. The Base64 text is then decrypted
    * and read as UTF-8. Any exception is printed and null is returned, so a table entry built here
    * can be null.
    */
   private static String decryptDes(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         cipher.init(intConstants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Searches only declared methods, so inherited ones are skipped and non-public ones are
    * included. Matches on the exact name and returns an empty array when none match, in the order
    * getDeclaredMethods gives.
    */
   public static Method[] getMethods(Class cls, String methodName) {
      List methods = new ArrayList<>();
      Method[] declaredMethods = cls.getDeclaredMethods();

      for (int i = intConstants[0]; !isAtLeast(i, declaredMethods.length); i++) {
         Method method = declaredMethods[i];
         if (isNonZero(method.getName().equals(methodName) ? 1 : 0)) {
            methods.add(method);
         }
      }

      return (Method[])methods.toArray(new Method[methods.size()]);
   }

   public Method getTargetMethod() {
      if (isNonZero(this.checked ? 1 : 0)) {
         return this.targetMethod;
      } else {
         // Set before the search so that every later call returns the cached result without
         // logging again, even after a failure or exception.
         this.checked = intConstants[1] != 0;
         Class targetClass = this.reflectorClass.getTargetClass();
         // A missing target class leaves targetMethod null for good, since checked is already
         // true.
         if (isNull(targetClass)) {
            return null;
         } else {
            try {
               if (isNull(this.targetMethodParameterTypes)) {
                  Method[] methods = getMethods(targetClass, this.targetMethodName);
                  if (isNotPositive(methods.length)) {
                     Config.log(String.valueOf(new StringBuilder(stringConstants[intConstants[0]]).append(targetClass.getName()).append(stringConstants[intConstants[1]]).append(this.targetMethodName)));
                     return null;
                  }

                  // Without parameter types, overloads can't be told apart. Example: two overloads
                  // give one header warning and then one line for each method. The loop ends only
                  // through return null, so targetMethod stays unset.
                  if (isGreaterThan(methods.length, intConstants[1])) {
                     Config.warn(String.valueOf(new StringBuilder(stringConstants[intConstants[2]]).append(targetClass.getName()).append(stringConstants[intConstants[3]]).append(this.targetMethodName)));
                     int index = intConstants[0];

                     while(true) {
                        if (isAtLeast(index, methods.length)) {
                           return null;
                        }

                        Method method = methods[index];
                        Config.warn(String.valueOf(new StringBuilder(stringConstants[intConstants[4]]).append(method)));
                        ++index;
                     }
                  }

                  this.targetMethod = methods[intConstants[0]];
               } else {
                  // Takes the first declared method whose name matches and whose parameter types
                  // Reflector.matchesTypes accepts.
                  this.targetMethod = getMethod(targetClass, this.targetMethodName, this.targetMethodParameterTypes);
               }

               // On the name-only path the method is always set here, so this log fires when the
               // typed search finds no match.
               if (isNull(this.targetMethod)) {
                  Config.log(String.valueOf(new StringBuilder(stringConstants[intConstants[5]]).append(targetClass.getName()).append(stringConstants[intConstants[6]]).append(this.targetMethodName)));
                  return null;
               } else {
                  // Lets private and protected methods be invoked through the cached Method.
                  this.targetMethod.setAccessible(intConstants[1] != 0);
                  return this.targetMethod;
               }
            } catch (Throwable t) {
               t.printStackTrace();
               return null;
            }
         }
      }
   }

   /**
    * Each entry is decoded by one of three helpers. Entries 0 and 1 form the not-found message, 2
    * to 4 the ambiguity warnings, and 5 and 6 the failed-typed-lookup message.
    */
   private static void initStringConstants() {
      stringConstants = new String[intConstants[7]];
      stringConstants[intConstants[0]] = decryptWithKey("", "");
      stringConstants[intConstants[1]] = decryptDes("", "");
      stringConstants[intConstants[2]] = xorDecode("", "");
      stringConstants[intConstants[3]] = xorDecode("", "");
      stringConstants[intConstants[4]] = xorDecode("", "");
      stringConstants[intConstants[5]] = decryptWithKey("", "");
      stringConstants[intConstants[6]] = decryptWithKey("", "");
   }

   private static boolean isAtLeast(int a, int b) {
      return a >= b;
   }

   /**
    * From now on getTargetMethod returns null and exists returns false. No shown method clears
    * checked, so this stays in effect.
    */
   public void deactivate() {
      this.checked = intConstants[1] != 0;
      this.targetMethod = null;
   }

   private static boolean isNull(Object obj) {
      return obj == null;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNotPositive(int value) {
      return value <= 0;
   }

   /**
    * Returns the first match in getDeclaredMethods order, or null when no overload's types match.
    */
   public static Method getMethod(Class cls, String methodName, Class[] parameterTypes) {
      Method[] declaredMethods = cls.getDeclaredMethods();

      for (int i = intConstants[0]; !isAtLeast(i, declaredMethods.length); i++) {
         Method method = declaredMethods[i];
         if (isNonZero(method.getName().equals(methodName) ? 1 : 0)) {
            Class[] methodParameterTypes = method.getParameterTypes();
            if (isNonZero(Reflector.matchesTypes(parameterTypes, methodParameterTypes) ? 1 : 0)) {
               return method;
            }
         }
      }

      return null;
   }

   private static boolean isNotNull(Object obj) {
      return obj != null;
   }

   /**
    * Once checked is true, this reads the cached field without starting a lookup. Before that, it
    * resolves first. The 1 or 0 result is turned into a boolean by the final mask.
    */
   public boolean exists() {
      int result;
      if (isNonZero(this.checked ? 1 : 0)) {
         if (isNotNull(this.targetMethod)) {
            result = intConstants[1];
         } else {
            result = intConstants[0];
         }
      } else if (isNotNull(this.getTargetMethod())) {
         result = intConstants[1];
      } else {
         result = intConstants[0];
      }

      return (result & 1) != 0;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   /**
    * Base64-decodes to a UTF-8 string, then XORs each character with the key character at keyIndex
    * modulo the key length, cycling through the key. Example: with a three-character key, the
    * character at index 4 uses key character 1.
    */
   private static String xorDecode(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder builder = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = intConstants[0];
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      int i = intConstants[0];

      while(true) {
         if (!isLessThan(i, length)) {
            String decoded = String.valueOf(builder);
            return decoded;
         }

         char c = chars[i];
         builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
         ++i;
      }
   }

   /**
    * Works like decryptDes, but uses the full digest as the key and takes the algorithm names from
    * its string arguments. Returns null on any exception.
    */
   private static String decryptWithKey(String encoded, String key) {
      try {
         SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(intConstants[2], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   private static boolean isGreaterThan(int a, int b) {
      return a > b;
   }

   private static boolean isLessThan(int a, int b) {
      return a < b;
   }

   /**
    * Can trigger resolution. Returns null when the method is unavailable instead of throwing.
    */
   public Class getReturnType() {
      Method method = this.getTargetMethod();
      Class returnType;
      if (isNull(method)) {
         returnType = null;
      } else {
         returnType = method.getReturnType();
      }

      return returnType;
   }

   static {
      // The int table goes first because initStringConstants indexes into it.
      initIntConstants();
      initStringConstants();
   }
}
