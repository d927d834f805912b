package com.intellij.ide.J.R;

import com.intellij.ide.J.J.o9;
import com.intellij.ide.J.P;
import com.intellij.internal.statistic.eventLog.events.EventField;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.internal.statistic.eventLog.events.VarargEventId;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class J {
   private static final AtomicInteger D_2;
   private final long c;
   private final int l;
   private volatile V J;
   private volatile z R;
   private static final String[] a;
   private static final String[] b;

   // Decodes the packed string table.
   static {
      String[] decoded = new String[15];
      int count = 0;
      String packed = "";
      int packedLength = ""
            .length();
      char chunkLength = '*';
      int offset = -1;
      nextChunk: while (true) {
         int seed = 63;
         offset++;
         String chunk = packed.substring(offset, offset + chunkLength);
         int mode = -1;
         while (true) {
            int currentMode = mode;
            int modeCopy = mode;
            char[] chars = chunk.toCharArray();
            int charCount = chars.length;
            int index = 0;
            int limit = charCount;
            char[] buffer = chars;
            int key = seed;
            int pending;
            if (charCount <= 1) {
               pending = 0;
            } else {
               pending = 1;
            }
            while (true) {
               if (pending != 0) {
                  int limitCopy = limit;
                  char[] bufferCopy = buffer;
                  int keyCopy = key;
                  limit = limitCopy;
                  if (limitCopy <= index) {
                     String value = new String(buffer).intern();
                     int end = limit;
                     switch (currentMode) {
                        case 0:
                           decoded[count++] = value;
                           if ((offset += chunkLength) < packedLength) {
                              chunkLength = packed.charAt(offset);
                              break;
                           }
                           a = decoded;
                           b = new String[15];
                           D_2 = new AtomicInteger(0);
                           break nextChunk;
                        default:
                           decoded[count++] = value;
                           if ((offset += chunkLength) < packedLength) {
                              chunkLength = packed.charAt(offset);
                              continue nextChunk;
                           }
                           packed = "";
                           packedLength = ""
                                 .length();
                           chunkLength = '\u000f';
                           offset = -1;
                           break;
                     }
                     seed = 12;
                     offset++;
                     chunk = packed.substring(offset, offset + chunkLength);
                     mode = 0;
                     break;
                  }
                  pending = 0;
                  continue;
               }
               int mask = key;
               char[] target = buffer;
               int position = index;
               while (true) {
                  char[] out = target;
                  int at = position;
                  int base = mask;
                  char current = target[position];
                  int salt;
                  switch (index % 7) {
                     case 0:
                        salt = 98;
                        break;
                     case 1:
                        salt = 54;
                        break;
                     case 2:
                        salt = 64;
                        break;
                     case 3:
                        salt = 123;
                        break;
                     case 4:
                        salt = 106;
                        break;
                     case 5:
                        salt = 50;
                        break;
                     default:
                        salt = 108;
                        break;
                  }
                  out[at] = (char) (current ^ (base ^ salt));
                  index++;
                  if (key != 0) {
                     pending = 1;
                     break;
                  }
                  mask = key;
                  target = buffer;
                  position = key;
               }
            }
         }
      }
   }

   J() {
      try {
         long key = 52913923450553L;
         Object[] noArgs = o9.d();
         Method readLong = o9.d(7478661964843648259L, key);
         long longValue;
         try {
            longValue = (Long) readLong.invoke(null, noArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         c = longValue;
         Object target = o9.c(7331489932784569685L, key).get(null);
         Object[] targetArgs = o9.d();
         Method readInt = o9.d(7331510794629213170L, key);
         int intValue;
         try {
            intValue = (Integer) readInt.invoke(target, targetArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         l = intValue;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static void J(int keyHigh, int keyMid, short keyLow, VarargEventId id, List list) {
      try {
         long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
         long runKey = key ^ 0x549c59c97c7fL;
         Object[] runArgs = o9.a((int) (runKey >>> 32), (Runnable) () -> id.log(list), (int) (runKey << 32 >>> 48),
               (short) (int) (runKey << 48 >>> 48));
         Method run = o9.d(8198905991706907776L, key);
         try {
            run.invoke(null, runArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @NotNull
   private M c(long key) {
      try {
         long pairKey = key ^ 0x70a0bc02d70fL;
         int pairHigh = (int) (pairKey >>> 32);
         int pairMid = (int) (pairKey << 32 >>> 48);
         int pairLow = (int) (pairKey << 48 >>> 48);
         try {
            M data = new M();
            Object[] firstArgs = o9.a(pairHigh, o9.c(-848232254316821352L, key).get(null), pairMid,
                  Integer.valueOf(o9.c(-848117932087534092L, key).getInt(this)), (short) pairLow);
            Method addFirst = o9.d(-849203535079548910L, key);
            Object withFirst;
            try {
               withFirst = addFirst.invoke(data, firstArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            EventField field = (EventField) o9.c(-848339888196666663L, key).get(null);
            Object[] readArgs = o9.d();
            Method readLong = o9.d(-701737603621284728L, key);
            long longValue;
            try {
               longValue = (Long) readLong.invoke(null, readArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            Object[] secondArgs = o9.a(pairHigh, field, pairMid,
                  Long.valueOf(longValue - o9.c(-848191398543713083L, key).getLong(this)), (short) pairLow);
            Method addSecond = o9.d(-849203535079548910L, key);
            M result;
            try {
               result = (M) addSecond.invoke(withFirst, secondArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            if (key > 0L && result == null) {
               Object[] failArgs = o9.a(0);
               Method fail = o9.d(-847967154308961690L, key);
               try {
                  fail.invoke(null, failArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
            return result;
         } catch (IllegalStateException e) {
            throw a(e);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void M(int keyHigh, int keyMid, short keyLow) {
      try {
         long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
         Object[] args = o9.a(key ^ 0x3dbb83f6c191L);
         Method target = o9.d(7243210303064111698L, key);
         try {
            target.invoke(null, args);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void c(long key, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
      try {
         long builderKey = key ^ 0x1cabbeb510faL;
         long pairKey = key ^ 0x6c0b02b7c7f5L;
         int pairHigh = (int) (pairKey >>> 32);
         int pairMid = (int) (pairKey << 32 >>> 48);
         int pairLow = (int) (pairKey << 48 >>> 48);
         long buildKey = key ^ 0x304948af2241L;
         long logKey = key ^ 0x92b97e297cfL;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         int logLow = (int) (logKey << 48 >>> 48);
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(-1959696194601072480L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] firstPairArgs = o9.a(pairHigh, o9.c(-1963218749465934743L, key).get(null), pairMid, Boolean.valueOf(firstFlag), (short) pairLow);
         Method putFirst = o9.d(-1959882457567803160L, key);
         Object withFirst;
         try {
            withFirst = putFirst.invoke(builder, firstPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] secondPairArgs = o9.a(pairHigh, o9.c(-1963020932758549398L, key).get(null), pairMid, Boolean.valueOf(secondFlag), (short) pairLow);
         Method putSecond = o9.d(-1959882457567803160L, key);
         Object withSecond;
         try {
            withSecond = putSecond.invoke(withFirst, secondPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] thirdPairArgs = o9.a(pairHigh, o9.c(-1963128933461044452L, key).get(null), pairMid, Boolean.valueOf(thirdFlag), (short) pairLow);
         Method putThird = o9.d(-1959882457567803160L, key);
         Object withThird;
         try {
            withThird = putThird.invoke(withSecond, thirdPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(-1959738805619269677L, key);
         List pairs;
         try {
            pairs = (List) build.invoke(withThird, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] logArgs = o9.a(logHigh, logMid, (short) logLow, o9.c(-1962908605813898315L, key).get(null), pairs);
         Method logEvent = o9.d(-1959494570263807401L, key);
         try {
            logEvent.invoke(null, logArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void J(boolean firstFlag, int keyHigh, int keyMid, boolean secondFlag, short keyLow) {
      try {
         long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
         long builderKey = key ^ 0x463c8b97c682L;
         long pairKey = key ^ 0x369c3795118dL;
         int pairHigh = (int) (pairKey >>> 32);
         int pairMid = (int) (pairKey << 32 >>> 48);
         int pairLow = (int) (pairKey << 48 >>> 48);
         long buildKey = key ^ 0x6ade7d8df439L;
         long logKey = key ^ 0x53bca2c041b7L;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         int logLow = (int) (logKey << 48 >>> 48);
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(3653993964077096664L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] firstPairArgs = o9.a(pairHigh, o9.c(3656005108686051118L, key).get(null), pairMid, Boolean.valueOf(firstFlag), (short) pairLow);
         Method putFirst = o9.d(3653901297167638160L, key);
         Object withFirst;
         try {
            withFirst = putFirst.invoke(builder, firstPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] secondPairArgs = o9.a(pairHigh, o9.c(3656033755100344080L, key).get(null), pairMid, Boolean.valueOf(secondFlag), (short) pairLow);
         Method putSecond = o9.d(3653901297167638160L, key);
         Object withSecond;
         try {
            withSecond = putSecond.invoke(withFirst, secondPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(3654039322075662763L, key);
         List pairs;
         try {
            pairs = (List) build.invoke(withSecond, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] logArgs = o9.a(logHigh, logMid, (short) logLow, o9.c(3656119758649943300L, key).get(null), pairs);
         Method logEvent = o9.d(3654143910998748207L, key);
         try {
            logEvent.invoke(null, logArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void A(long key) {
      try {
         long builderKey = key ^ 0x44f4b0b69f76L;
         long buildKey = key ^ 0x681646acadcdL;
         long logKey = key ^ 0x517499e11843L;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         short logLow = (short) (int) (logKey << 48 >>> 48);
         Object eventId = o9.c(7733949998221764127L, key).get(null);
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(7728628785408231212L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(7728673593818632287L, key);
         Object pairs;
         try {
            pairs = build.invoke(builder, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] logArgs = o9.a(logHigh, logMid, logLow, eventId, pairs);
         Method logEvent = o9.d(7728777633053144539L, key);
         try {
            logEvent.invoke(null, logArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void n(long key) {
      try {
         long builderKey = key ^ 0x46d267377328L;
         long buildKey = key ^ 0x6a30912d4193L;
         long logKey = key ^ 0x53524e60f41dL;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         short logLow = (short) (int) (logKey << 48 >>> 48);
         Object eventId = o9.c(-8715941374799655354L, key).get(null);
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(-8710075167459759246L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(-8710030357354660863L, key);
         Object pairs;
         try {
            pairs = build.invoke(builder, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] logArgs = o9.a(logHigh, logMid, logLow, eventId, pairs);
         Method logEvent = o9.d(-8711051947628815995L, key);
         try {
            logEvent.invoke(null, logArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void l(long key) {
      try {
         long builderKey = key ^ 0x1f81031a66bfL;
         long buildKey = key ^ 0x3363f5005404L;
         long logKey = key ^ 0xa012a4de18aL;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         short logLow = (short) (int) (logKey << 48 >>> 48);
         Object eventId = o9.c(-7882294721538816632L, key).get(null);
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(-7887841875461062939L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(-7887886681994647146L, key);
         Object pairs;
         try {
            pairs = build.invoke(builder, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] logArgs = o9.a(logHigh, logMid, logLow, eventId, pairs);
         Method logEvent = o9.d(-7887077026930029550L, key);
         try {
            logEvent.invoke(null, logArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void J(long key) {
      try {
         long builderKey = key ^ 0x552f3c699650L;
         long buildKey = key ^ 0x79cdca73a4ebL;
         long logKey = key ^ 0x40af153e1165L;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         short logLow = (short) (int) (logKey << 48 >>> 48);
         Object eventId = o9.c(7094146558245024803L, key).get(null);
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(7090789198734741002L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(7090867538210281849L, key);
         Object pairs;
         try {
            pairs = build.invoke(builder, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] logArgs = o9.a(logHigh, logMid, logLow, eventId, pairs);
         Method logEvent = o9.d(7089848430490746109L, key);
         try {
            logEvent.invoke(null, logArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void c(boolean firstFlag, boolean secondFlag, long key) {
      try {
         Object[] args = o9.a(firstFlag, secondFlag, key ^ 0x7cc2fcdce657L, null);
         Method target = o9.d(-990866876880586117L, key);
         try {
            target.invoke(this, args);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void c(boolean firstFlag, boolean secondFlag, @Nullable long key, @Nullable Set set) {
      try {
         long builderKey = key ^ 0x7fa247e2e048L;
         long pairKey = key ^ 0xf02fbe03747L;
         int pairHigh = (int) (pairKey >>> 32);
         int pairMid = (int) (pairKey << 32 >>> 48);
         int pairLow = (int) (pairKey << 48 >>> 48);
         long buildKey = key ^ 0x5340b1f8d2f3L;
         long logKey = key ^ 0x6a226eb5677dL;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         int logLowBits = (int) (logKey << 48 >>> 48);
         P[] guard = D.c();
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(1477077015995201554L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] firstPairArgs = o9.a(pairHigh, o9.c(1475451419758172280L, key).get(null), pairMid, Boolean.valueOf(firstFlag), (short) pairLow);
         Method putFirst = o9.d(1477033618406717530L, key);
         Object withFirst;
         try {
            withFirst = putFirst.invoke(builder, firstPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] secondPairArgs = o9.a(pairHigh, o9.c(1476665269794725031L, key).get(null), pairMid, Boolean.valueOf(secondFlag), (short) pairLow);
         Method putSecond = o9.d(1477033618406717530L, key);
         M data;
         P[] currentGuard;
         try {
            data = (M) putSecond.invoke(withFirst, secondPairArgs);
            currentGuard = guard;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         optionsAdded: {
            IllegalStateException e;
            try {
               if (currentGuard == null) {
                  return;
               }
               if (set == null) {
                  break optionsAdded;
               }
            } catch (IllegalStateException e1) {
               try {
                  throw a(e1);
               } catch (IllegalStateException e2) {
                  e = e2;
                  throw a(e);
               }
            }
            try {
               Object firstOptionField = o9.c(1476700421812756567L, key).get(null);
               Object[] firstOptionArgs = o9.a(o9.c(1476145662680885142L, key).get(null));
               Method containsFirst = o9.d(1588660049919863558L, key);
               boolean hasFirstOption;
               try {
                  hasFirstOption = (Boolean) containsFirst.invoke(set, firstOptionArgs);
               } catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
               }
               Object[] firstOptionPairArgs = o9.a(pairHigh, firstOptionField, pairMid, Boolean.valueOf(hasFirstOption), (short) pairLow);
               Method putFirstOption = o9.d(1477033618406717530L, key);
               try {
                  putFirstOption.invoke(data, firstOptionPairArgs);
               } catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
               }
               Object secondOptionField = o9.c(1476796565833919653L, key).get(null);
               Object[] secondOptionArgs = o9.a(o9.c(1476257944501210826L, key).get(null));
               Method containsSecond = o9.d(1588660049919863558L, key);
               boolean hasSecondOption;
               try {
                  hasSecondOption = (Boolean) containsSecond.invoke(set, secondOptionArgs);
               } catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
               }
               Object[] secondOptionPairArgs = o9.a(pairHigh, secondOptionField, pairMid, Boolean.valueOf(hasSecondOption), (short) pairLow);
               Method putSecondOption = o9.d(1477033618406717530L, key);
               try {
                  putSecondOption.invoke(data, secondOptionPairArgs);
               } catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
               }
               Object thirdOptionField = o9.c(1476861231285250171L, key).get(null);
               Object[] thirdOptionArgs = o9.a(o9.c(1476289278259023780L, key).get(null));
               Method containsThird = o9.d(1588660049919863558L, key);
               boolean hasThirdOption;
               try {
                  hasThirdOption = (Boolean) containsThird.invoke(set, thirdOptionArgs);
               } catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
               }
               Object[] thirdOptionPairArgs = o9.a(pairHigh, thirdOptionField, pairMid, Boolean.valueOf(hasThirdOption), (short) pairLow);
               Method putThirdOption = o9.d(1477033618406717530L, key);
               try {
                  putThirdOption.invoke(data, thirdOptionPairArgs);
               } catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
               }
               Object fourthOptionField = o9.c(1476919109501447918L, key).get(null);
               Object[] fourthOptionArgs = o9.a(o9.c(1476374646979921486L, key).get(null));
               Method containsFourth = o9.d(1588660049919863558L, key);
               boolean hasFourthOption;
               try {
                  hasFourthOption = (Boolean) containsFourth.invoke(set, fourthOptionArgs);
               } catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
               }
               Object[] fourthOptionPairArgs = o9.a(pairHigh, fourthOptionField, pairMid, Boolean.valueOf(hasFourthOption), (short) pairLow);
               Method putFourthOption = o9.d(1477033618406717530L, key);
               try {
                  putFourthOption.invoke(data, fourthOptionPairArgs);
                  break optionsAdded;
               } catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
               }
            } catch (IllegalStateException e1) {
               e = e1;
            }
            throw a(e);
         }
         short logLow = (short) logLowBits;
         Object eventId = o9.c(1476460940004069713L, key).get(null);
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(1477172953410187105L, key);
         Object pairs;
         try {
            pairs = build.invoke(data, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] logArgs = o9.a(logHigh, logMid, logLow, eventId, pairs);
         Method logEvent = o9.d(1476082368762186469L, key);
         try {
            logEvent.invoke(null, logArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void c(boolean flag, long key) {
      try {
         long builderKey = key ^ 0x4f3278852967L;
         long pairKey = key ^ 0x3f92c487fe68L;
         int pairHigh = (int) (pairKey >>> 32);
         int pairMid = (int) (pairKey << 32 >>> 48);
         int pairLow = (int) (pairKey << 48 >>> 48);
         long buildKey = key ^ 0x63d08e9f1bdcL;
         long logKey = key ^ 0x5ab251d2ae52L;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         int logLow = (int) (logKey << 48 >>> 48);
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(-2499338190541917891L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] pairArgs = o9.a(pairHigh, o9.c(-2495999786411196940L, key).get(null), pairMid, Boolean.valueOf(flag), (short) pairLow);
         Method put = o9.d(-2499415535220493963L, key);
         Object withFlag;
         try {
            withFlag = put.invoke(builder, pairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(-2499277436794706354L, key);
         List pairs;
         try {
            pairs = (List) build.invoke(withFlag, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] logArgs = o9.a(logHigh, logMid, (short) logLow, o9.c(-2495136027132421554L, key).get(null), pairs);
         Method logEvent = o9.d(-2498607703124982838L, key);
         try {
            logEvent.invoke(null, logArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void J(@NotNull Y yValue, @Nullable n nValue, long key) {
      try {
         long builderKey = key ^ 0x6e586852eb00L;
         long pairKey = key ^ 0x1ef8d4503c0fL;
         int pairHigh = (int) (pairKey >>> 32);
         int pairMid = (int) (pairKey << 32 >>> 48);
         int pairLow = (int) (pairKey << 48 >>> 48);
         long buildKey = key ^ 0x42ba9e48d9bbL;
         long logKey = key ^ 0x7bd841056c35L;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         int logLowBits = (int) (logKey << 48 >>> 48);
         try {
            if (yValue == null) {
               Object[] failArgs = o9.a(1);
               Method fail = o9.d(2250396861584490854L, key);
               try {
                  fail.invoke(null, failArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         } catch (IllegalStateException e) {
            throw a(e);
         }
         short logLow = (short) logLowBits;
         Object eventId = o9.c(2251650690861673897L, key).get(null);
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(2249460338354926426L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] firstPairArgs = o9.a(pairHigh, o9.c(2249703656681765944L, key).get(null), pairMid, yValue, (short) pairLow);
         Method putFirst = o9.d(2249384986539012882L, key);
         Object withFirst;
         try {
            withFirst = putFirst.invoke(builder, firstPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] secondPairArgs = o9.a(pairHigh, o9.c(2251253700456704751L, key).get(null), pairMid, nValue, (short) pairLow);
         Method putSecond = o9.d(2249384986539012882L, key);
         Object withSecond;
         try {
            withSecond = putSecond.invoke(withFirst, secondPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(2249522740814160937L, key);
         Object pairs;
         try {
            pairs = build.invoke(withSecond, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] logArgs = o9.a(logHigh, logMid, logLow, eventId, pairs);
         Method logEvent = o9.d(2248431881508454829L, key);
         try {
            logEvent.invoke(null, logArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void c(@NotNull long key, @NotNull Y yValue) {
      try {
         long builderKey = key ^ 0x17a9e294f4eaL;
         long pairKey = key ^ 0x67095e9623e5L;
         int pairHigh = (int) (pairKey >>> 32);
         int pairMid = (int) (pairKey << 32 >>> 48);
         int pairLow = (int) (pairKey << 48 >>> 48);
         long buildKey = key ^ 0x3b4b148ec651L;
         long logKey = key ^ 0x229cbc373dfL;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         int logLowBits = (int) (logKey << 48 >>> 48);
         try {
            if (yValue == null) {
               Object[] failArgs = o9.a(2);
               Method fail = o9.d(58966758276718220L, key);
               try {
                  fail.invoke(null, failArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         } catch (IllegalStateException e) {
            throw a(e);
         }
         short logLow = (short) logLowBits;
         Object eventId = o9.c(60211563292511333L, key).get(null);
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(62427744671083696L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] pairArgs = o9.a(pairHigh, o9.c(59378575176885202L, key).get(null), pairMid, yValue, (short) pairLow);
         Method put = o9.d(62226086255602936L, key);
         Object withValue;
         try {
            withValue = put.invoke(builder, pairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(62365339490597827L, key);
         Object pairs;
         try {
            pairs = build.invoke(withValue, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] logArgs = o9.a(logHigh, logMid, logLow, eventId, pairs);
         Method logEvent = o9.d(62611774003715655L, key);
         try {
            logEvent.invoke(null, logArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void c(@NotNull long key, @NotNull @Nullable Y yValue, @Nullable n nValue) {
      try {
         long builderKey = key ^ 0x2118711690a1L;
         long pairKey = key ^ 0x51b8cd1447aeL;
         int pairHigh = (int) (pairKey >>> 32);
         int pairMid = (int) (pairKey << 32 >>> 48);
         int pairLow = (int) (pairKey << 48 >>> 48);
         long buildKey = key ^ 0xdfa870ca21aL;
         long logKey = key ^ 0x349858411794L;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         int logLowBits = (int) (logKey << 48 >>> 48);
         try {
            if (yValue == null) {
               Object[] failArgs = o9.a(3);
               Method fail = o9.d(7249189313607482055L, key);
               try {
                  fail.invoke(null, failArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         } catch (IllegalStateException e) {
            throw a(e);
         }
         short logLow = (short) logLowBits;
         Object eventId = o9.c(7250421864067856340L, key).get(null);
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(7248261036145232123L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] firstPairArgs = o9.a(pairHigh, o9.c(7249039267180939161L, key).get(null), pairMid, yValue, (short) pairLow);
         Method putFirst = o9.d(7248021307072530611L, key);
         Object withFirst;
         try {
            withFirst = putFirst.invoke(builder, firstPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] secondPairArgs = o9.a(pairHigh, o9.c(7250584362591523150L, key).get(null), pairMid, nValue, (short) pairLow);
         Method putSecond = o9.d(7248021307072530611L, key);
         Object withSecond;
         try {
            withSecond = putSecond.invoke(withFirst, secondPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(7248163459964100488L, key);
         Object pairs;
         try {
            pairs = build.invoke(withSecond, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] logArgs = o9.a(logHigh, logMid, logLow, eventId, pairs);
         Method logEvent = o9.d(7247777937368152588L, key);
         try {
            logEvent.invoke(null, logArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void c(@Nullable FusInputEvent event, @Nullable long key, @Nullable @NotNull n nValue, @NotNull Y yValue) {
      try {
         long builderKey = key ^ 0x774cbc2b6b84L;
         long pairKey = key ^ 0x7ec0029bc8bL;
         int pairHigh = (int) (pairKey >>> 32);
         int pairMid = (int) (pairKey << 32 >>> 48);
         int pairLow = (int) (pairKey << 48 >>> 48);
         long buildKey = key ^ 0x5bae4a31593fL;
         long logKey = key ^ 0x62cc957cecb1L;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         int logLowBits = (int) (logKey << 48 >>> 48);
         try {
            if (yValue == null) {
               Object[] failArgs = o9.a(4);
               Method fail = o9.d(-6935792941904674334L, key);
               try {
                  fail.invoke(null, failArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         } catch (IllegalStateException e) {
            throw a(e);
         }
         short logLow = (short) logLowBits;
         Object eventId = o9.c(-6937669476470481046L, key).get(null);
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(-6939016411205323810L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] firstPairArgs = o9.a(pairHigh, o9.c(-6937730036452592958L, key).get(null), pairMid, event, (short) pairLow);
         Method putFirst = o9.d(-6939076505276730474L, key);
         Object withFirst;
         try {
            withFirst = putFirst.invoke(builder, firstPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] secondPairArgs = o9.a(pairHigh, o9.c(-6937207791216432533L, key).get(null), pairMid, nValue, (short) pairLow);
         Method putSecond = o9.d(-6939076505276730474L, key);
         Object withSecond;
         try {
            withSecond = putSecond.invoke(withFirst, secondPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] thirdPairArgs = o9.a(pairHigh, o9.c(-6936505933722780484L, key).get(null), pairMid, yValue, (short) pairLow);
         Method putThird = o9.d(-6939076505276730474L, key);
         Object withThird;
         try {
            withThird = putThird.invoke(withSecond, thirdPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(-6938938617190570835L, key);
         Object pairs;
         try {
            pairs = build.invoke(withThird, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] logArgs = o9.a(logHigh, logMid, logLow, eventId, pairs);
         Method logEvent = o9.d(-6940027273315614423L, key);
         try {
            logEvent.invoke(null, logArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void R(long key) {
      try {
         long callKey = key ^ 0x297951f50f5bL;
         P[] guard = D.c();
         V current;
         resolved: {
            IllegalStateException e;
            try {
               current = (V) o9.c(-945508075227762090L, key).get(this);
               if (guard == null) {
                  break resolved;
               }
               if (current == null) {
                  return;
               }
            } catch (IllegalStateException e1) {
               try {
                  throw a(e1);
               } catch (IllegalStateException e2) {
                  e = e2;
                  throw a(e);
               }
            }
            try {
               current = (V) o9.c(-945508075227762090L, key).get(this);
               break resolved;
            } catch (IllegalStateException e1) {
               e = e1;
            }
            throw a(e);
         }
         Object[] callArgs = o9.a(callKey);
         Method call = o9.d(-937532014662055585L, key);
         V target = current;
         try {
            call.invoke(target, callArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void c(@NotNull Y yValue, @Nullable long key, @Nullable n nValue, @Nullable String text, @Nullable FusInputEvent event) {
      try {
         long createKey = key ^ 0x4903fbb0b0deL;
         int createHigh = (int) (createKey >>> 32);
         int createMid = (int) (createKey << 32 >>> 48);
         int createLow = (int) (createKey << 48 >>> 48);
         long builderKey = key ^ 0x55c27f7359e6L;
         long pairKey = key ^ 0x2562c3718ee9L;
         int pairHigh = (int) (pairKey >>> 32);
         int pairMid = (int) (pairKey << 32 >>> 48);
         int pairLow = (int) (pairKey << 48 >>> 48);
         long buildKey = key ^ 0x792089696b5dL;
         long logKey = key ^ 0x40425624ded3L;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         int logLow = (int) (logKey << 48 >>> 48);
         D.c();
         try {
            if (yValue == null) {
               Object[] failArgs = o9.a(5);
               Method fail = o9.d(-5918504379584580736L, key);
               try {
                  fail.invoke(null, failArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         } catch (IllegalStateException e) {
            throw a(e);
         }
         V pending = new V(createHigh, createMid, this, yValue, (short) createLow, nValue, text, event);
         o9.c(-5919201999925711508L, key).set(this, pending);
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(-5921798273494416964L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] firstPairArgs = o9.a(pairHigh, o9.c(-5919923667786999799L, key).get(null), pairMid, nValue, (short) pairLow);
         Method putFirst = o9.d(-5921863935926959628L, key);
         Object withFirst;
         try {
            withFirst = putFirst.invoke(builder, firstPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] secondPairArgs = o9.a(pairHigh, o9.c(-5919242686754447936L, key).get(null), pairMid, text, (short) pairLow);
         Method putSecond = o9.d(-5921863935926959628L, key);
         Object withSecond;
         try {
            withSecond = putSecond.invoke(withFirst, secondPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] thirdPairArgs = o9.a(pairHigh, o9.c(-5919390426880065376L, key).get(null), pairMid, event, (short) pairLow);
         Method putThird = o9.d(-5921863935926959628L, key);
         Object withThird;
         try {
            withThird = putThird.invoke(withSecond, thirdPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] fourthPairArgs = o9.a(pairHigh, o9.c(-5918092661200761122L, key).get(null), pairMid, yValue, (short) pairLow);
         Method putFourth = o9.d(-5921863935926959628L, key);
         Object withFourth;
         try {
            withFourth = putFourth.invoke(withThird, fourthPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(-5921720477234653489L, key);
         List pairs;
         try {
            pairs = (List) build.invoke(withFourth, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         try {
            Object[] logArgs = o9.a(logHigh, logMid, (short) logLow, o9.c(-5919102212338368528L, key).get(null), pairs);
            Method logEvent = o9.d(-5921613968579218613L, key);
            try {
               logEvent.invoke(null, logArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
            int size = P.c();
            if (key > 0L) {
               if (size == 0) {
                  return;
               }
               size = 3;
            }
            D.c(new P[size]);
            return;
         } catch (IllegalStateException e) {
            throw a(e);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void R(long key, boolean flag) {
      try {
         long callKey = key ^ 0x1a7fbbebd19fL;
         P[] guard = D.c();
         J owner;
         ownerChosen: {
            callDone: {
               IllegalStateException e;
               try {
                  owner = this;
                  if (guard == null) {
                     break ownerChosen;
                  }
                  if ((V) o9.c(8460240867747935710L, key).get(owner) == null) {
                     break callDone;
                  }
               } catch (IllegalStateException e1) {
                  try {
                     throw a(e1);
                  } catch (IllegalStateException e2) {
                     e = e2;
                     throw a(e);
                  }
               }
               try {
                  Object current = o9.c(8460240867747935710L, key).get(this);
                  Object[] callArgs = o9.a(flag, callKey);
                  Method call = o9.d(8463759533384801976L, key);
                  try {
                     call.invoke(current, callArgs);
                     break callDone;
                  } catch (InvocationTargetException e1) {
                     throw e1.getTargetException();
                  }
               } catch (IllegalStateException e1) {
                  e = e1;
               }
               throw a(e);
            }
            owner = this;
         }
         o9.c(8460240867747935710L, key).set(owner, null);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void z(int keyHigh, int keyMid, short keyLow) {
      try {
         long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
         long callKey = key ^ 0x2ca78abfc9ccL;
         P[] guard = D.c();
         z current;
         resolved: {
            IllegalStateException e;
            try {
               current = (z) o9.c(6329217265708551123L, key).get(this);
               if (guard == null) {
                  break resolved;
               }
               if (current == null) {
                  return;
               }
            } catch (IllegalStateException e1) {
               try {
                  throw a(e1);
               } catch (IllegalStateException e2) {
                  e = e2;
                  throw a(e);
               }
            }
            try {
               current = (z) o9.c(6329217265708551123L, key).get(this);
               break resolved;
            } catch (IllegalStateException e1) {
               e = e1;
            }
            throw a(e);
         }
         Object[] callArgs = o9.a(callKey);
         Method call = o9.d(6329158195384269685L, key);
         z target = current;
         try {
            call.invoke(target, callArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void D(long key, boolean flag) {
      try {
         long callKey = key ^ 0x714dff7eff7eL;
         P[] guard = D.c();
         z current;
         resolved: {
            IllegalStateException e;
            try {
               current = (z) o9.c(3228663855133339848L, key).get(this);
               if (guard == null) {
                  break resolved;
               }
               if (current == null) {
                  return;
               }
            } catch (IllegalStateException e1) {
               try {
                  throw a(e1);
               } catch (IllegalStateException e2) {
                  e = e2;
                  throw a(e);
               }
            }
            try {
               current = (z) o9.c(3228663855133339848L, key).get(this);
               break resolved;
            } catch (IllegalStateException e1) {
               e = e1;
            }
            throw a(e);
         }
         Object[] callArgs = o9.a(callKey, flag);
         Method call = o9.d(3227130073136791224L, key);
         z target = current;
         try {
            call.invoke(target, callArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void i(int keyHigh, int keyMid, short keyLow) {
      try {
         long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
         long callKey = key ^ 0x6a3f9ca976dL;
         P[] guard = D.c();
         z current;
         resolved: {
            IllegalStateException e;
            try {
               current = (z) o9.c(3978817980032985905L, key).get(this);
               if (guard == null) {
                  break resolved;
               }
               if (current == null) {
                  return;
               }
            } catch (IllegalStateException e1) {
               try {
                  throw a(e1);
               } catch (IllegalStateException e2) {
                  e = e2;
                  throw a(e);
               }
            }
            try {
               current = (z) o9.c(3978817980032985905L, key).get(this);
               break resolved;
            } catch (IllegalStateException e1) {
               e = e1;
            }
            throw a(e);
         }
         Object[] callArgs = o9.a(callKey);
         Method call = o9.d(3976816856740921408L, key);
         z target = current;
         try {
            call.invoke(target, callArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void o(int keyHigh, int keyMid, short keyLow) {
      try {
         long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
         z created = new z(key ^ 0x574ea3076746L, this);
         o9.c(-3425916826052309902L, key).set(this, created);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void J(long key, boolean flag) {
      try {
         long callKey = key ^ 0x3d5e59c5519fL;
         P[] guard = D.c();
         J owner;
         ownerChosen: {
            callDone: {
               IllegalStateException e;
               try {
                  owner = this;
                  if (guard == null) {
                     break ownerChosen;
                  }
                  if ((z) o9.c(-26807363671137370L, key).get(owner) == null) {
                     break callDone;
                  }
               } catch (IllegalStateException e1) {
                  try {
                     throw a(e1);
                  } catch (IllegalStateException e2) {
                     e = e2;
                     throw a(e);
                  }
               }
               try {
                  Object current = o9.c(-26807363671137370L, key).get(this);
                  Object[] callArgs = o9.a(callKey, flag);
                  Method call = o9.d(-24786536748437027L, key);
                  try {
                     call.invoke(current, callArgs);
                     break callDone;
                  } catch (InvocationTargetException e1) {
                     throw e1.getTargetException();
                  }
               } catch (IllegalStateException e1) {
                  e = e1;
               }
               throw a(e);
            }
            owner = this;
         }
         o9.c(-26807363671137370L, key).set(owner, null);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void c(boolean flag, @NotNull Y yValue, @NotNull A aValue, @Nullable R rValue, long key) {
      try {
         long builderKey = key ^ 0x1fdf90e3abe3L;
         long pairKey = key ^ 0x6f7f2ce17cecL;
         int pairHigh = (int) (pairKey >>> 32);
         int pairMid = (int) (pairKey << 32 >>> 48);
         int pairLow = (int) (pairKey << 48 >>> 48);
         long buildKey = key ^ 0x333d66f99958L;
         long logKey = key ^ 0xa5fb9b42cd6L;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         int logLowBits = (int) (logKey << 48 >>> 48);
         try {
            if (yValue == null) {
               Object[] failArgs = o9.a(6);
               Method fail = o9.d(6906399230765859205L, key);
               try {
                  fail.invoke(null, failArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         } catch (IllegalStateException e) {
            throw a(e);
         }
         try {
            if (key > 0L && aValue == null) {
               Object[] failArgs = o9.a(7);
               Method fail = o9.d(6906399230765859205L, key);
               try {
                  fail.invoke(null, failArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         } catch (IllegalStateException e) {
            throw a(e);
         }
         short logLow = (short) logLowBits;
         Object eventId = o9.c(6906835884789313764L, key).get(null);
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(6905357182855345081L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] firstPairArgs = o9.a(pairHigh, o9.c(6906337677594132336L, key).get(null), pairMid, Boolean.valueOf(flag), (short) pairLow);
         Method putFirst = o9.d(6905172981273621489L, key);
         Object withFirst;
         try {
            withFirst = putFirst.invoke(builder, firstPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] secondPairArgs = o9.a(pairHigh, o9.c(6907391571551370459L, key).get(null), pairMid, yValue, (short) pairLow);
         Method putSecond = o9.d(6905172981273621489L, key);
         Object withSecond;
         try {
            withSecond = putSecond.invoke(withFirst, secondPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] thirdPairArgs = o9.a(pairHigh, o9.c(6907294971056558344L, key).get(null), pairMid, aValue, (short) pairLow);
         Method putThird = o9.d(6905172981273621489L, key);
         Object withThird;
         try {
            withThird = putThird.invoke(withSecond, thirdPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] fourthPairArgs = o9.a(pairHigh, o9.c(6906904066762105385L, key).get(null), pairMid, rValue, (short) pairLow);
         Method putFourth = o9.d(6905172981273621489L, key);
         Object withFourth;
         try {
            withFourth = putFourth.invoke(withThird, fourthPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(6905311822725080266L, key);
         Object pairs;
         try {
            pairs = build.invoke(withFourth, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] logArgs = o9.a(logHigh, logMid, logLow, eventId, pairs);
         Method logEvent = o9.d(6906122031889695054L, key);
         try {
            logEvent.invoke(null, logArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void c(long key, @NotNull boolean flag, @NotNull Y yValue) {
      try {
         long builderKey = key ^ 0x164f0ab493dfL;
         long pairKey = key ^ 0x66efb6b644d0L;
         int pairHigh = (int) (pairKey >>> 32);
         int pairMid = (int) (pairKey << 32 >>> 48);
         int pairLow = (int) (pairKey << 48 >>> 48);
         long buildKey = key ^ 0x3aadfcaea164L;
         long logKey = key ^ 0x3cf23e314eaL;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         int logLowBits = (int) (logKey << 48 >>> 48);
         try {
            if (yValue == null) {
               Object[] failArgs = o9.a(8);
               Method fail = o9.d(7486244900040849849L, key);
               try {
                  fail.invoke(null, failArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            }
         } catch (IllegalStateException e) {
            throw a(e);
         }
         short logLow = (short) logLowBits;
         Object eventId = o9.c(7486904007093245876L, key).get(null);
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(7487454648188521349L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] firstPairArgs = o9.a(pairHigh, o9.c(7486165751195486028L, key).get(null), pairMid, Boolean.valueOf(flag), (short) pairLow);
         Method putFirst = o9.d(7487256015850130381L, key);
         Object withFirst;
         try {
            withFirst = putFirst.invoke(builder, firstPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] secondPairArgs = o9.a(pairHigh, o9.c(7487222943149163751L, key).get(null), pairMid, yValue, (short) pairLow);
         Method putSecond = o9.d(7487256015850130381L, key);
         Object withSecond;
         try {
            withSecond = putSecond.invoke(withFirst, secondPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(7487393898986364150L, key);
         Object pairs;
         try {
            pairs = build.invoke(withSecond, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] logArgs = o9.a(logHigh, logMid, logLow, eventId, pairs);
         Method logEvent = o9.d(7488203004280043890L, key);
         try {
            logEvent.invoke(null, logArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void c(long key, boolean flag, A aValue) {
      try {
         long builderKey = key ^ 0xfaeae2a4267L;
         long pairKey = key ^ 0x7f0e12289568L;
         int pairHigh = (int) (pairKey >>> 32);
         int pairMid = (int) (pairKey << 32 >>> 48);
         int pairLow = (int) (pairKey << 48 >>> 48);
         long buildKey = key ^ 0x234c583070dcL;
         long logKey = key ^ 0x1a2e877dc552L;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         int logLowBits = (int) (logKey << 48 >>> 48);
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(-5309513386600359363L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] firstPairArgs = o9.a(pairHigh, o9.c(-5306315717821524236L, key).get(null), pairMid, Boolean.valueOf(flag), (short) pairLow);
         Method putFirst = o9.d(-5309732634912777611L, key);
         Object withFirst;
         try {
            withFirst = putFirst.invoke(builder, firstPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] secondPairArgs = o9.a(pairHigh, o9.c(-5305323514924697460L, key).get(null), pairMid, aValue, (short) pairLow);
         Method putSecond = o9.d(-5309732634912777611L, key);
         M withSecond;
         try {
            withSecond = (M) putSecond.invoke(withFirst, secondPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         M data = withSecond;
         short logLow = (short) logLowBits;
         Object eventId = o9.c(-5305658687074372799L, key).get(null);
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(-5309593372974084786L, key);
         Object pairs;
         try {
            pairs = build.invoke(data, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] logArgs = o9.a(logHigh, logMid, logLow, eventId, pairs);
         Method logEvent = o9.d(-5308783997218641718L, key);
         try {
            logEvent.invoke(null, logArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void c(int keyHigh, boolean flag, @Nullable A aValue, int keyMid, short keyLow, @Nullable n nValue) {
      try {
         long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
         long builderKey = key ^ 0x41a43a03dc35L;
         long pairKey = key ^ 0x310486010b3aL;
         int pairHigh = (int) (pairKey >>> 32);
         int pairMid = (int) (pairKey << 32 >>> 48);
         int pairLow = (int) (pairKey << 48 >>> 48);
         long buildKey = key ^ 0x6d46cc19ee8eL;
         long logKey = key ^ 0x542413545b00L;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         int logLowBits = (int) (logKey << 48 >>> 48);
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(2883042350427833455L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] firstPairArgs = o9.a(pairHigh, o9.c(2886354351230847142L, key).get(null), pairMid, Boolean.valueOf(flag), (short) pairLow);
         Method putFirst = o9.d(2882941780780647463L, key);
         Object withFirst;
         try {
            withFirst = putFirst.invoke(builder, firstPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] secondPairArgs = o9.a(pairHigh, o9.c(2886238182117697246L, key).get(null), pairMid, aValue, (short) pairLow);
         Method putSecond = o9.d(2882941780780647463L, key);
         Object withSecond;
         try {
            withSecond = putSecond.invoke(withFirst, secondPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] thirdPairArgs = o9.a(pairHigh, o9.c(2885435910597402074L, key).get(null), pairMid, nValue, (short) pairLow);
         Method putThird = o9.d(2882941780780647463L, key);
         M withThird;
         try {
            withThird = (M) putThird.invoke(withSecond, thirdPairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         M data = withThird;
         short logLow = (short) logLowBits;
         Object eventId = o9.c(2885500954926523105L, key).get(null);
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(2883085514187281180L, key);
         Object pairs;
         try {
            pairs = build.invoke(data, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] logArgs = o9.a(logHigh, logMid, logLow, eventId, pairs);
         Method logEvent = o9.d(2882628248387761816L, key);
         try {
            logEvent.invoke(null, logArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void V(long key) {
      try {
         long builderKey = key ^ 0x11958db7140L;
         long buildKey = key ^ 0x2dfbaec143fbL;
         long logKey = key ^ 0x1499718cf675L;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         short logLow = (short) (int) (logKey << 48 >>> 48);
         Object eventId = o9.c(-8834989694627774497L, key).get(null);
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(-8829343339327248102L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(-8829440923844886935L, key);
         Object pairs;
         try {
            pairs = build.invoke(builder, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] logArgs = o9.a(logHigh, logMid, logLow, eventId, pairs);
         Method logEvent = o9.d(-8830319019078706195L, key);
         try {
            logEvent.invoke(null, logArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void c(@Nullable n nValue, long key) {
      try {
         long builderKey = key ^ 0x564bc7b6847cL;
         long pairKey = key ^ 0x26eb7bb45373L;
         int pairHigh = (int) (pairKey >>> 32);
         int pairMid = (int) (pairKey << 32 >>> 48);
         int pairLow = (int) (pairKey << 48 >>> 48);
         long buildKey = key ^ 0x7aa931acb6c7L;
         long logKey = key ^ 0x43cbeee10349L;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         short logLow = (short) (int) (logKey << 48 >>> 48);
         Object eventId = o9.c(8088846251927380711L, key).get(null);
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(8091711040667900966L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] pairArgs = o9.a(pairHigh, o9.c(8089088644648076691L, key).get(null), pairMid, nValue, (short) pairLow);
         Method put = o9.d(8091653143267728494L, key);
         Object withValue;
         try {
            withValue = put.invoke(builder, pairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(8091791022276758357L, key);
         Object pairs;
         try {
            pairs = build.invoke(withValue, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] logArgs = o9.a(logHigh, logMid, logLow, eventId, pairs);
         Method logEvent = o9.d(8090770544382570193L, key);
         try {
            logEvent.invoke(null, logArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void D(long key) {
      try {
         long builderKey = key ^ 0x1b1998b29fa4L;
         long buildKey = key ^ 0x37fb6ea8ad1fL;
         long logKey = key ^ 0xe99b1e51891L;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         short logLow = (short) (int) (logKey << 48 >>> 48);
         Object eventId = o9.c(7748316210341742937L, key).get(null);
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(7751756002509834238L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(7751711192401596557L, key);
         Object pairs;
         try {
            pairs = build.invoke(builder, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] logArgs = o9.a(logHigh, logMid, logLow, eventId, pairs);
         Method logEvent = o9.d(7750833101464007945L, key);
         try {
            logEvent.invoke(null, logArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void c_3(long key) {
      try {
         long builderKey = key ^ 0x3e94d2be99b7L;
         long buildKey = key ^ 0x127624a4ab0cL;
         long logKey = key ^ 0x2b14fbe91e82L;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         short logLow = (short) (int) (logKey << 48 >>> 48);
         Object eventId = o9.c(7896858566075935936L, key).get(null);
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(7890553451016733165L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(7890510846173402782L, key);
         Object pairs;
         try {
            pairs = build.invoke(builder, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] logArgs = o9.a(logHigh, logMid, logLow, eventId, pairs);
         Method logEvent = o9.d(7891247929159447322L, key);
         try {
            logEvent.invoke(null, logArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void Y(long key) {
      try {
         long builderKey = key ^ 0x532572054055L;
         long buildKey = key ^ 0x7fc7841f72eeL;
         long logKey = key ^ 0x46a55b52c760L;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         short logLow = (short) (int) (logKey << 48 >>> 48);
         Object eventId = o9.c(-5443336821016601892L, key).get(null);
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(-5448637295669405681L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(-5448558958544187524L, key);
         Object pairs;
         try {
            pairs = build.invoke(builder, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] logArgs = o9.a(logHigh, logMid, logLow, eventId, pairs);
         Method logEvent = o9.d(-5449015116241687816L, key);
         try {
            logEvent.invoke(null, logArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void g(long key) {
      try {
         long builderKey = key ^ 0x4e20637e2c73L;
         long buildKey = key ^ 0x62c295641ec8L;
         long logKey = key ^ 0x5ba04a29ab46L;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         short logLow = (short) (int) (logKey << 48 >>> 48);
         Object eventId = o9.c(-2858788959486834898L, key).get(null);
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(-2863004882291035095L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(-2862941930243169446L, key);
         Object pairs;
         try {
            pairs = build.invoke(builder, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] logArgs = o9.a(logHigh, logMid, logLow, eventId, pairs);
         Method logEvent = o9.d(-2862274395645851938L, key);
         try {
            logEvent.invoke(null, logArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void c(l lValue, long key) {
      try {
         long builderKey = key ^ 0x410609ea16c3L;
         long pairKey = key ^ 0x31a6b5e8c1ccL;
         int pairHigh = (int) (pairKey >>> 32);
         int pairMid = (int) (pairKey << 32 >>> 48);
         int pairLow = (int) (pairKey << 48 >>> 48);
         long buildKey = key ^ 0x6de4fff02478L;
         long logKey = key ^ 0x548620bd91f6L;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         int logLow = (int) (logKey << 48 >>> 48);
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(-2092872983906267495L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] pairArgs = o9.a(pairHigh, o9.c(-2089978344776691754L, key).get(null), pairMid, lValue, (short) pairLow);
         Method put = o9.d(-2092972179225719087L, key);
         Object withValue;
         try {
            withValue = put.invoke(builder, pairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(-2092829820699485718L, key);
         List pairs;
         try {
            pairs = (List) build.invoke(withValue, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] logArgs = o9.a(logHigh, logMid, (short) logLow, o9.c(-2098344404084616847L, key).get(null), pairs);
         Method logEvent = o9.d(-2092159812153279378L, key);
         try {
            logEvent.invoke(null, logArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public void J(@Nullable int keyHigh, int keyMid, short keyLow, @Nullable n nValue) {
      try {
         long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
         long builderKey = key ^ 0x2502a3d7af82L;
         long pairKey = key ^ 0x55a21fd5788dL;
         int pairHigh = (int) (pairKey >>> 32);
         int pairMid = (int) (pairKey << 32 >>> 48);
         int pairLow = (int) (pairKey << 48 >>> 48);
         long buildKey = key ^ 0x9e055cd9d39L;
         long logKey = key ^ 0x30828a8028b7L;
         int logHigh = (int) (logKey >>> 32);
         int logMid = (int) (logKey << 32 >>> 48);
         int logLow = (int) (logKey << 48 >>> 48);
         Object[] builderArgs = o9.a(builderKey);
         Method newBuilder = o9.d(6608464111829055448L, key);
         Object builder;
         try {
            builder = newBuilder.invoke(this, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] pairArgs = o9.a(pairHigh, o9.c(6610233166311730797L, key).get(null), pairMid, nValue, (short) pairLow);
         Method put = o9.d(6608224178812516240L, key);
         Object withValue;
         try {
            withValue = put.invoke(builder, pairArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] buildArgs = o9.a(buildKey);
         Method build = o9.d(6608366533047574699L, key);
         List pairs;
         try {
            pairs = (List) build.invoke(withValue, buildArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] logArgs = o9.a(logHigh, logMid, (short) logLow, o9.c(6611233851645306845L, key).get(null), pairs);
         Method logEvent = o9.d(6608543964615984431L, key);
         try {
            logEvent.invoke(null, logArgs);
            return;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Builds and throws the exception for a failed null check.
   private static void c(int index) {
      long key = 48637811358354L;
      P[] guard = D.c();
      String format;
      formatChosen: {
         try {
            switch (index) {
               case 1:
               case 2:
               case 3:
               case 4:
               case 5:
               case 6:
               case 7:
               case 8:
                  break;
               default:
                  format = a(1601675400 + 13320, 1601675400 - 7409, (int) key);
                  break formatChosen;
            }
         } catch (IllegalStateException e) {
            throw a(e);
         }
         format = a(1601675400 + 13321, 1601675400 + 2453, (int) key);
      }
      int argCount;
      sizeChosen: {
         IllegalStateException e;
         try {
            argCount = index;
            if (guard == null) {
               break sizeChosen;
            }
            switch (argCount) {
               case 1:
               case 2:
               case 3:
               case 4:
               case 5:
               case 6:
               case 7:
               case 8:
                  argCount = 3;
                  break sizeChosen;
               default:
                  break;
            }
         } catch (IllegalStateException e1) {
            try {
               throw a(e1);
            } catch (IllegalStateException e2) {
               e = e2;
               throw a(e);
            }
         }
         try {
            argCount = 2;
            break sizeChosen;
         } catch (IllegalStateException e1) {
            e = e1;
         }
         throw a(e);
      }
      Object[] formatArgs;
      firstArgDone: {
         IllegalStateException e;
         firstArgCase7: {
            IllegalStateException e1;
            firstArgCases23Failed: {
               firstArgCases23: {
                  IllegalStateException e2;
                  firstArgCommonFailed: {
                     firstArgCommon: {
                        IllegalStateException e3;
                        firstArgDefaultFailed: {
                           try {
                              formatArgs = new Object[argCount];
                              if (guard == null) {
                                 break firstArgDone;
                              }
                              switch (index) {
                                 case 1:
                                 case 4:
                                 case 5:
                                 case 6:
                                 case 8:
                                    break firstArgCommon;
                                 case 2:
                                 case 3:
                                    break firstArgCases23;
                                 case 7:
                                    break firstArgCase7;
                                 default:
                                    break;
                              }
                           } catch (IllegalStateException e4) {
                              try {
                                 throw a(e4);
                              } catch (IllegalStateException e5) {
                                 e3 = e5;
                                 break firstArgDefaultFailed;
                              }
                           }
                           try {
                              try {
                                 formatArgs[0] = a(1601675400 + 13322, 1601675400 + 4880, (int) key);
                                 if (guard == null) {
                                    break firstArgCommon;
                                 }
                                 break firstArgDone;
                              } catch (IllegalStateException e4) {
                                 e3 = e4;
                              }
                           } catch (IllegalStateException e4) {
                              e2 = e4;
                              break firstArgCommonFailed;
                           }
                        }
                        try {
                           throw a(e3);
                        } catch (IllegalStateException e4) {
                           e2 = e4;
                           break firstArgCommonFailed;
                        }
                     }
                     try {
                        try {
                           formatArgs[0] = a(1601675400 + 13323, 1601675400 + 3873, (int) key);
                           if (guard == null) {
                              break firstArgCases23;
                           }
                           break firstArgDone;
                        } catch (IllegalStateException e3) {
                           e2 = e3;
                        }
                     } catch (IllegalStateException e3) {
                        e1 = e3;
                        break firstArgCases23Failed;
                     }
                  }
                  try {
                     throw a(e2);
                  } catch (IllegalStateException e3) {
                     e1 = e3;
                     break firstArgCases23Failed;
                  }
               }
               try {
                  try {
                     formatArgs[0] = a(1601675400 + 13324, 1601675400 + 2325, (int) key);
                     if (guard == null) {
                        break firstArgCase7;
                     }
                     break firstArgDone;
                  } catch (IllegalStateException e2) {
                     e1 = e2;
                  }
               } catch (IllegalStateException e2) {
                  e = e2;
                  throw a(e);
               }
            }
            try {
               throw a(e1);
            } catch (IllegalStateException e2) {
               e = e2;
               throw a(e);
            }
         }
         try {
            formatArgs[0] = a(1601675400 + 13325, -1601675400 - 20313, (int) key);
            break firstArgDone;
         } catch (IllegalStateException e1) {
            e = e1;
         }
         throw a(e);
      }
      secondArgDone: {
         IllegalStateException e;
         try {
            switch (index) {
               case 1:
               case 2:
               case 3:
               case 4:
               case 5:
               case 6:
               case 7:
               case 8:
                  break;
               default:
                  formatArgs[1] = a(1601675400 + 13326, 1601675400 + 863, (int) key);
                  if (guard == null) {
                     break;
                  }
                  break secondArgDone;
            }
         } catch (IllegalStateException e1) {
            try {
               throw a(e1);
            } catch (IllegalStateException e2) {
               e = e2;
               throw a(e);
            }
         }
         try {
            formatArgs[1] = a(1601675400 + 13327, 1601675400 - 2544, (int) key);
            break secondArgDone;
         } catch (IllegalStateException e1) {
            e = e1;
         }
         throw a(e);
      }
      thirdArgDone: {
         IllegalStateException e;
         thirdArgCase8: {
            IllegalStateException e1;
            thirdArgCases67Failed: {
               thirdArgCases67: {
                  IllegalStateException e2;
                  thirdArgCase5Failed: {
                     thirdArgCase5: {
                        IllegalStateException e3;
                        thirdArgCase4Failed: {
                           thirdArgCase4: {
                              IllegalStateException e4;
                              thirdArgCase3Failed: {
                                 thirdArgCase3: {
                                    IllegalStateException e5;
                                    thirdArgCase2Failed: {
                                       thirdArgCase2: {
                                          IllegalStateException e6;
                                          thirdArgCase1Failed: {
                                             try {
                                                switch (index) {
                                                   case 1:
                                                      break;
                                                   case 2:
                                                      break thirdArgCase2;
                                                   case 3:
                                                      break thirdArgCase3;
                                                   case 4:
                                                      break thirdArgCase4;
                                                   case 5:
                                                      break thirdArgCase5;
                                                   case 6:
                                                   case 7:
                                                      break thirdArgCases67;
                                                   case 8:
                                                      break thirdArgCase8;
                                                   default:
                                                      if (guard == null) {
                                                         break;
                                                      }
                                                      break thirdArgDone;
                                                }
                                             } catch (IllegalStateException e7) {
                                                try {
                                                   throw a(e7);
                                                } catch (IllegalStateException e8) {
                                                   e6 = e8;
                                                   break thirdArgCase1Failed;
                                                }
                                             }
                                             try {
                                                try {
                                                   formatArgs[2] = a(1601675400 + 13328, -1601675400 - -836,
                                                         (int) key);
                                                   if (guard == null) {
                                                      break thirdArgCase2;
                                                   }
                                                   break thirdArgDone;
                                                } catch (IllegalStateException e7) {
                                                   e6 = e7;
                                                }
                                             } catch (IllegalStateException e7) {
                                                e5 = e7;
                                                break thirdArgCase2Failed;
                                             }
                                          }
                                          try {
                                             throw a(e6);
                                          } catch (IllegalStateException e7) {
                                             e5 = e7;
                                             break thirdArgCase2Failed;
                                          }
                                       }
                                       try {
                                          try {
                                             formatArgs[2] = a(1601675400 + 13329, -1601675400 - -7574, (int) key);
                                             if (guard == null) {
                                                break thirdArgCase3;
                                             }
                                             break thirdArgDone;
                                          } catch (IllegalStateException e6) {
                                             e5 = e6;
                                          }
                                       } catch (IllegalStateException e6) {
                                          e4 = e6;
                                          break thirdArgCase3Failed;
                                       }
                                    }
                                    try {
                                       throw a(e5);
                                    } catch (IllegalStateException e6) {
                                       e4 = e6;
                                       break thirdArgCase3Failed;
                                    }
                                 }
                                 try {
                                    try {
                                       formatArgs[2] = a(1601675400 + 13330, -1601675400 - 18896, (int) key);
                                       if (guard == null) {
                                          break thirdArgCase4;
                                       }
                                       break thirdArgDone;
                                    } catch (IllegalStateException e5) {
                                       e4 = e5;
                                    }
                                 } catch (IllegalStateException e5) {
                                    e3 = e5;
                                    break thirdArgCase4Failed;
                                 }
                              }
                              try {
                                 throw a(e4);
                              } catch (IllegalStateException e5) {
                                 e3 = e5;
                                 break thirdArgCase4Failed;
                              }
                           }
                           try {
                              try {
                                 formatArgs[2] = a(1601675400 + 13331, 1601675400 - 3499, (int) key);
                                 if (guard == null) {
                                    break thirdArgCase5;
                                 }
                                 break thirdArgDone;
                              } catch (IllegalStateException e4) {
                                 e3 = e4;
                              }
                           } catch (IllegalStateException e4) {
                              e2 = e4;
                              break thirdArgCase5Failed;
                           }
                        }
                        try {
                           throw a(e3);
                        } catch (IllegalStateException e4) {
                           e2 = e4;
                           break thirdArgCase5Failed;
                        }
                     }
                     try {
                        try {
                           formatArgs[2] = a(1601675400 + 13332, 1601675400 + 20082, (int) key);
                           if (guard == null) {
                              break thirdArgCases67;
                           }
                           break thirdArgDone;
                        } catch (IllegalStateException e3) {
                           e2 = e3;
                        }
                     } catch (IllegalStateException e3) {
                        e1 = e3;
                        break thirdArgCases67Failed;
                     }
                  }
                  try {
                     throw a(e2);
                  } catch (IllegalStateException e3) {
                     e1 = e3;
                     break thirdArgCases67Failed;
                  }
               }
               try {
                  try {
                     formatArgs[2] = a(1601675400 + 13333, 1601675400 - 3270, (int) key);
                     if (guard == null) {
                        break thirdArgCase8;
                     }
                     break thirdArgDone;
                  } catch (IllegalStateException e2) {
                     e1 = e2;
                  }
               } catch (IllegalStateException e2) {
                  e = e2;
                  throw a(e);
               }
            }
            try {
               throw a(e1);
            } catch (IllegalStateException e2) {
               e = e2;
               throw a(e);
            }
         }
         try {
            formatArgs[2] = a(1601675400 + 13334, 1601675400 - 6334, (int) key);
            break thirdArgDone;
         } catch (IllegalStateException e1) {
            e = e1;
         }
         throw a(e);
      }
      RuntimeException e;
      exceptionChosen: {
         String message;
         try {
            message = String.format(format, formatArgs);
            switch (index) {
               case 1:
               case 2:
               case 3:
               case 4:
               case 5:
               case 6:
               case 7:
               case 8:
                  break;
               default:
                  e = new IllegalStateException(message);
                  break exceptionChosen;
            }
         } catch (IllegalStateException e1) {
            throw a(e1);
         }
         e = new IllegalArgumentException(message);
      }
      throw e;
   }

   private static IllegalStateException a(IllegalStateException e) {
      return e;
   }

   // Decodes a string of the table and caches it.
   private static String a(int id, int salt, int key) {
      int slot = (id ^ key ^ 0x2e02) & 0xffff;
      if (b[slot] == null) {
         char[] chars = a[slot].toCharArray();
         int shift;
         switch (chars[0] & 0xff) {
            case 0:
               shift = 24;
               break;
            case 1:
               shift = 204;
               break;
            case 2:
               shift = 145;
               break;
            case 3:
               shift = 214;
               break;
            case 4:
               shift = 150;
               break;
            case 5:
               shift = 59;
               break;
            case 6:
               shift = 31;
               break;
            case 7:
               shift = 136;
               break;
            case 8:
               shift = 99;
               break;
            case 9:
               shift = 20;
               break;
            case 10:
               shift = 166;
               break;
            case 11:
               shift = 54;
               break;
            case 12:
               shift = 191;
               break;
            case 13:
               shift = 25;
               break;
            case 14:
               shift = 143;
               break;
            case 15:
               shift = 130;
               break;
            case 16:
               shift = 41;
               break;
            case 17:
               shift = 245;
               break;
            case 18:
               shift = 239;
               break;
            case 19:
               shift = 45;
               break;
            case 20:
               shift = 232;
               break;
            case 21:
               shift = 100;
               break;
            case 22:
               shift = 161;
               break;
            case 23:
               shift = 103;
               break;
            case 24:
               shift = 149;
               break;
            case 25:
               shift = 233;
               break;
            case 26:
               shift = 65;
               break;
            case 27:
               shift = 178;
               break;
            case 28:
               shift = 201;
               break;
            case 29:
               shift = 211;
               break;
            case 30:
               shift = 43;
               break;
            case 31:
               shift = 247;
               break;
            case 32:
               shift = 102;
               break;
            case 33:
               shift = 146;
               break;
            case 34:
               shift = 47;
               break;
            case 35:
               shift = 240;
               break;
            case 36:
               shift = 42;
               break;
            case 37:
               shift = 80;
               break;
            case 38:
               shift = 83;
               break;
            case 39:
               shift = 199;
               break;
            case 40:
               shift = 185;
               break;
            case 41:
               shift = 209;
               break;
            case 42:
               shift = 187;
               break;
            case 43:
               shift = 37;
               break;
            case 44:
               shift = 157;
               break;
            case 45:
               shift = 116;
               break;
            case 46:
               shift = 173;
               break;
            case 47:
               shift = 44;
               break;
            case 48:
               shift = 164;
               break;
            case 49:
               shift = 109;
               break;
            case 50:
               shift = 46;
               break;
            case 51:
               shift = 226;
               break;
            case 52:
               shift = 155;
               break;
            case 53:
               shift = 186;
               break;
            case 54:
               shift = 9;
               break;
            case 55:
               shift = 75;
               break;
            case 56:
               shift = 225;
               break;
            case 57:
               shift = 139;
               break;
            case 58:
               shift = 19;
               break;
            case 59:
               shift = 236;
               break;
            case 60:
               shift = 71;
               break;
            case 61:
               shift = 53;
               break;
            case 62:
               shift = 246;
               break;
            case 63:
               shift = 61;
               break;
            case 64:
               shift = 198;
               break;
            case 65:
               shift = 113;
               break;
            case 66:
               shift = 0;
               break;
            case 67:
               shift = 210;
               break;
            case 68:
               shift = 222;
               break;
            case 69:
               shift = 227;
               break;
            case 70:
               shift = 63;
               break;
            case 71:
               shift = 237;
               break;
            case 72:
               shift = 86;
               break;
            case 73:
               shift = 176;
               break;
            case 74:
               shift = 64;
               break;
            case 75:
               shift = 207;
               break;
            case 76:
               shift = 248;
               break;
            case 77:
               shift = 101;
               break;
            case 78:
               shift = 17;
               break;
            case 79:
               shift = 10;
               break;
            case 80:
               shift = 94;
               break;
            case 81:
               shift = 90;
               break;
            case 82:
               shift = 108;
               break;
            case 83:
               shift = 151;
               break;
            case 84:
               shift = 169;
               break;
            case 85:
               shift = 253;
               break;
            case 86:
               shift = 179;
               break;
            case 87:
               shift = 129;
               break;
            case 88:
               shift = 154;
               break;
            case 89:
               shift = 73;
               break;
            case 90:
               shift = 68;
               break;
            case 91:
               shift = 77;
               break;
            case 92:
               shift = 32;
               break;
            case 93:
               shift = 148;
               break;
            case 94:
               shift = 15;
               break;
            case 95:
               shift = 105;
               break;
            case 96:
               shift = 69;
               break;
            case 97:
               shift = 175;
               break;
            case 98:
               shift = 76;
               break;
            case 99:
               shift = 27;
               break;
            case 100:
               shift = 78;
               break;
            case 101:
               shift = 67;
               break;
            case 102:
               shift = 121;
               break;
            case 103:
               shift = 181;
               break;
            case 104:
               shift = 7;
               break;
            case 105:
               shift = 220;
               break;
            case 106:
               shift = 112;
               break;
            case 107:
               shift = 231;
               break;
            case 108:
               shift = 56;
               break;
            case 109:
               shift = 52;
               break;
            case 110:
               shift = 35;
               break;
            case 111:
               shift = 5;
               break;
            case 112:
               shift = 117;
               break;
            case 113:
               shift = 30;
               break;
            case 114:
               shift = 111;
               break;
            case 115:
               shift = 229;
               break;
            case 116:
               shift = 51;
               break;
            case 117:
               shift = 58;
               break;
            case 118:
               shift = 230;
               break;
            case 119:
               shift = 85;
               break;
            case 120:
               shift = 217;
               break;
            case 121:
               shift = 228;
               break;
            case 122:
               shift = 255;
               break;
            case 123:
               shift = 3;
               break;
            case 124:
               shift = 123;
               break;
            case 125:
               shift = 70;
               break;
            case 126:
               shift = 206;
               break;
            case 127:
               shift = 122;
               break;
            case 128:
               shift = 184;
               break;
            case 129:
               shift = 216;
               break;
            case 130:
               shift = 127;
               break;
            case 131:
               shift = 156;
               break;
            case 132:
               shift = 49;
               break;
            case 133:
               shift = 158;
               break;
            case 134:
               shift = 18;
               break;
            case 135:
               shift = 249;
               break;
            case 136:
               shift = 244;
               break;
            case 137:
               shift = 165;
               break;
            case 138:
               shift = 48;
               break;
            case 139:
               shift = 114;
               break;
            case 140:
               shift = 192;
               break;
            case 141:
               shift = 224;
               break;
            case 142:
               shift = 221;
               break;
            case 143:
               shift = 88;
               break;
            case 144:
               shift = 152;
               break;
            case 145:
               shift = 2;
               break;
            case 146:
               shift = 11;
               break;
            case 147:
               shift = 125;
               break;
            case 148:
               shift = 16;
               break;
            case 149:
               shift = 141;
               break;
            case 150:
               shift = 26;
               break;
            case 151:
               shift = 215;
               break;
            case 152:
               shift = 14;
               break;
            case 153:
               shift = 160;
               break;
            case 154:
               shift = 81;
               break;
            case 155:
               shift = 213;
               break;
            case 156:
               shift = 250;
               break;
            case 157:
               shift = 1;
               break;
            case 158:
               shift = 197;
               break;
            case 159:
               shift = 131;
               break;
            case 160:
               shift = 60;
               break;
            case 161:
               shift = 190;
               break;
            case 162:
               shift = 79;
               break;
            case 163:
               shift = 34;
               break;
            case 164:
               shift = 55;
               break;
            case 165:
               shift = 40;
               break;
            case 166:
               shift = 238;
               break;
            case 167:
               shift = 62;
               break;
            case 168:
               shift = 183;
               break;
            case 169:
               shift = 163;
               break;
            case 170:
               shift = 8;
               break;
            case 171:
               shift = 241;
               break;
            case 172:
               shift = 162;
               break;
            case 173:
               shift = 200;
               break;
            case 174:
               shift = 89;
               break;
            case 175:
               shift = 50;
               break;
            case 176:
               shift = 142;
               break;
            case 177:
               shift = 106;
               break;
            case 178:
               shift = 159;
               break;
            case 179:
               shift = 254;
               break;
            case 180:
               shift = 168;
               break;
            case 181:
               shift = 137;
               break;
            case 182:
               shift = 13;
               break;
            case 183:
               shift = 195;
               break;
            case 184:
               shift = 74;
               break;
            case 185:
               shift = 177;
               break;
            case 186:
               shift = 110;
               break;
            case 187:
               shift = 36;
               break;
            case 188:
               shift = 251;
               break;
            case 189:
               shift = 243;
               break;
            case 190:
               shift = 33;
               break;
            case 191:
               shift = 208;
               break;
            case 192:
               shift = 189;
               break;
            case 193:
               shift = 92;
               break;
            case 194:
               shift = 124;
               break;
            case 195:
               shift = 120;
               break;
            case 196:
               shift = 235;
               break;
            case 197:
               shift = 132;
               break;
            case 198:
               shift = 87;
               break;
            case 199:
               shift = 134;
               break;
            case 200:
               shift = 6;
               break;
            case 201:
               shift = 242;
               break;
            case 202:
               shift = 38;
               break;
            case 203:
               shift = 98;
               break;
            case 204:
               shift = 91;
               break;
            case 205:
               shift = 23;
               break;
            case 206:
               shift = 4;
               break;
            case 207:
               shift = 140;
               break;
            case 208:
               shift = 29;
               break;
            case 209:
               shift = 174;
               break;
            case 210:
               shift = 66;
               break;
            case 211:
               shift = 218;
               break;
            case 212:
               shift = 107;
               break;
            case 213:
               shift = 223;
               break;
            case 214:
               shift = 119;
               break;
            case 215:
               shift = 234;
               break;
            case 216:
               shift = 212;
               break;
            case 217:
               shift = 115;
               break;
            case 218:
               shift = 95;
               break;
            case 219:
               shift = 22;
               break;
            case 220:
               shift = 12;
               break;
            case 221:
               shift = 28;
               break;
            case 222:
               shift = 126;
               break;
            case 223:
               shift = 167;
               break;
            case 224:
               shift = 96;
               break;
            case 225:
               shift = 188;
               break;
            case 226:
               shift = 118;
               break;
            case 227:
               shift = 144;
               break;
            case 228:
               shift = 104;
               break;
            case 229:
               shift = 39;
               break;
            case 230:
               shift = 153;
               break;
            case 231:
               shift = 133;
               break;
            case 232:
               shift = 138;
               break;
            case 233:
               shift = 82;
               break;
            case 234:
               shift = 128;
               break;
            case 235:
               shift = 172;
               break;
            case 236:
               shift = 219;
               break;
            case 237:
               shift = 196;
               break;
            case 238:
               shift = 57;
               break;
            case 239:
               shift = 180;
               break;
            case 240:
               shift = 93;
               break;
            case 241:
               shift = 182;
               break;
            case 242:
               shift = 193;
               break;
            case 243:
               shift = 203;
               break;
            case 244:
               shift = 202;
               break;
            case 245:
               shift = 72;
               break;
            case 246:
               shift = 97;
               break;
            case 247:
               shift = 21;
               break;
            case 248:
               shift = 84;
               break;
            case 249:
               shift = 170;
               break;
            case 250:
               shift = 205;
               break;
            case 251:
               shift = 135;
               break;
            case 252:
               shift = 194;
               break;
            case 253:
               shift = 252;
               break;
            case 254:
               shift = 147;
               break;
            default:
               shift = 171;
               break;
         }
         int offset = shift;
         int mixed;
         int evenKey = ((mixed = salt ^ key) & 0xff) - offset;
         if (evenKey < 0) {
            evenKey += 256;
         }
         int oddKey = ((mixed & 0xffff) >>> 8) - offset;
         if (oddKey < 0) {
            oddKey += 256;
         }
         for (int pos = 0; pos < chars.length; pos++) {
            int parity = pos % 2;
            int at = pos;
            char current = chars[at];
            if (parity == 0) {
               chars[at] = (char) (current ^ evenKey);
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
            } else {
               chars[at] = (char) (current ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
            }
         }
         b[slot] = new String(chars).intern();
      }
      return b[slot];
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
