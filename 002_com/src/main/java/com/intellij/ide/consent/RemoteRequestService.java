/*
 * Runs remote requests as background tasks through handlers taken from the client's handler
 * collection, and hands each caller a CompletableFuture for the outcome. The constructor picks one
 * handler of each of four types from that collection. Each public method checks that its handler
 * is present, builds a ThrowableComputable that drives the handler, and passes it with a key
 * derived from the caller's long to a method resolved through MemberLookup. When a handler is
 * missing, the method returns a future failed with HandlerUnavailableException instead. Member
 * access goes through MemberLookup and invoke, messages come from a lazily decoded string table,
 * and checked exceptions leave through rethrow.
 */
package com.intellij.ide.consent;

import com.intellij.common.response.Payload;
import com.intellij.ide.BrowserUtil;
import com.intellij.ide.consent.ListingException;
import com.intellij.ide.consent.PayloadSource;
import com.intellij.ide.consent.RequestException;
import com.intellij.ide.consent.ServiceException;
import com.intellij.ide.consent.ServiceHandler;
import com.intellij.ide.consent.ServiceSettings;
import com.intellij.ide.consent.SubmissionException;
import com.intellij.ide.consent.connection.ConnectionProvider;
import com.intellij.ide.consent.connection.ConnectionState;
import com.intellij.ide.consent.core.BooleanKey;
import com.intellij.ide.consent.core.DetailedPayload;
import com.intellij.ide.license.FileHandler;
import com.intellij.ide.license.GroupHandler;
import com.intellij.ide.license.MapHandler;
import com.intellij.ide.consent.core.MemberLookup;
import com.intellij.ide.consent.core.NodeHandler;
import com.intellij.ide.consent.core.Reply;
import com.intellij.ide.consent.core.RequestData;
import com.intellij.ide.consent.core.RequestType;
import com.intellij.ide.consent.core.Snapshot;
import com.intellij.ide.consent.core.Submission;
import com.intellij.ide.consent.core.TextRequest;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.ThrowableComputable;
import com.intellij.util.concurrency.AppExecutorUtil;
import com.intellij.util.containers.ContainerUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Public methods that take a long or split key use it both to resolve members through MemberLookup
 * and to derive per-call keys by XOR with a constant; if the key changes, every lookup it feeds
 * changes with it.
 */
public class RemoteRequestService {
  /**
   * Assigned at the very end of the static initializer, after the string table has been unpacked.
   */
  private static final Logger LOG;

  /**
   * The application-wide executor from AppExecutorUtil, fetched once in the constructor.
   */
  private final @NotNull ExecutorService executor;
  /**
   * Checked for null in the constructor, so it is non-null on every constructed instance.
   */
  private final @NotNull ConnectionProvider context;
  private final @NotNull ConsentContext client;
  private final @NotNull ServiceSettings settings;
  /**
   * The four handler fields each hold the first element of their type in the client's handler
   * collection, or null when there is none; the public methods test the relevant one before
   * queueing work.
   */
  private final @Nullable NodeHandler nodeHandler;
  private final @Nullable FileHandler fileHandler;
  private final @Nullable GroupHandler groupHandler;
  private final @Nullable MapHandler mapHandler;
  /**
   * Eighteen packed entries filled by the static initializer; DECODED_STRINGS is a cache of the
   * same size, filled slot by slot by decode and addressed by the same index.
   */
  private static final String[] ENCODED_STRINGS;
  private static final String[] DECODED_STRINGS;

  static {
    // Unpacks the encoded string table.
    String[] strings = new String[18];
    // Next free slot in strings; it advances once per unpacked chunk.
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    // The char literal is used only for its numeric code, as the length of the first chunk.
    int chunkLength = '0';
    // Starts one before the data because the loop increments position before it reads; the first
    // chunk therefore begins at offset 0.
    int position = -1;
    // Combined with mask(index % 7) for every character, so the XOR pattern repeats every seven
    // characters.
    int key = 66;
    // The table is unpacked in two passes over two sources; this flag makes the second pass the
    // last.
    boolean lastPart = false;
    while (true) {
      position++;
      // Takes exactly chunkLength characters from the current position; the copy is decoded in
      // place.
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int index = 0;
      do {
        // XORs each character with key ^ mask(slot), where the slot cycles 0 to 6 with the
        // character index.
        chars[index] = (char) (chars[index] ^ (key ^ mask(index % 7)));
        index++;
      } while (index < chars.length);
      // Interned so that equal entries share one String instance.
      strings[count++] = new String(chars).intern();
      position += chunkLength;
      // While data remains, the character at the new position holds the next chunk's length; the
      // position++ at the top of the loop then steps past that length character.
      if (position < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      // Ends after the second source is used up; otherwise it switches to the second source with
      // its own key and a fixed first chunk length of 16.
      if (lastPart) {
        break;
      }
      lastPart = true;
      packed = "";
      packedLength = "".length();
      chunkLength = '\u0010';
      position = -1;
      key = 75;
    }
    ENCODED_STRINGS = strings;
    // Left empty here; decode fills a slot the first time that entry is asked for.
    DECODED_STRINGS = new String[18];
    LOG = Logger.getInstance(RemoteRequestService.class);
  }

  /**
   * key is split and passed on to the call that yields the handler collection, and it also selects
   * the method that MemberLookup resolves.
   */
  public RemoteRequestService(@NotNull ConnectionProvider context,
                              @NotNull ConsentContext client,
                              @NotNull ServiceSettings settings,
                              long key) {
    try {
      // Splits the key into bits 32 and up, bits 16 to 31 and bits 0 to 15; for example
      // 0x123456789ABC gives 0x1234, 0x5678 and 0x9ABC, and the last becomes a negative short when
      // it is passed on.
      long handlersKey = key ^ 0xd353838028dL;
      int handlersHigh = (int) (handlersKey >>> 32);
      int handlersMiddle = (int) (handlersKey << 32 >>> 48);
      int handlersLow = (int) (handlersKey << 48 >>> 48);
      // Positions 0, 1 and 2 name the three required arguments; throwBadArgument throws
      // IllegalArgumentException, so no field is assigned after a null.
      if (context == null) {
        throwBadArgument(0);
      }
      if (client == null) {
        throwBadArgument(1);
      }
      if (settings == null) {
        throwBadArgument(2);
      }
      this.executor = AppExecutorUtil.getAppExecutorService();
      this.context = context;
      this.client = client;
      this.settings = settings;

      // Builds the argument list for the handler query from settings and the three key parts; the
      // low part is narrowed to short to match the resolved method's signature.
      Object[] handlersArgs = MemberLookup.args(settings, handlersHigh, handlersMiddle, (short) handlersLow);
      Method handlersMethod = MemberLookup.method(-7987151961122610512L, key);
      // The resolved method is invoked on client; its result is treated as a raw Collection of
      // handler objects.
      Collection handlers = (Collection) invoke(handlersMethod, client, handlersArgs);
      // ContainerUtil.find returns the first matching element or null, so a duplicate handler of
      // the same type is ignored, and an object implementing several handler types fills several
      // fields.
      this.fileHandler = (FileHandler) ContainerUtil.find(handlers, item -> item instanceof FileHandler);
      this.nodeHandler = (NodeHandler) ContainerUtil.find(handlers, item -> item instanceof NodeHandler);
      this.groupHandler = (GroupHandler) ContainerUtil.find(handlers, item -> item instanceof GroupHandler);
      this.mapHandler = (MapHandler) ContainerUtil.find(handlers, item -> item instanceof MapHandler);
    } catch (Throwable t) {
      // rethrow lets the checked exceptions from reflection and from invoked methods escape the
      // constructor undeclared.
      throw rethrow(t);
    }
  }

  /**
   * The three key parts are joined back into one 48-bit key before any lookup.
   */
  public CompletableFuture dispatchList(int keyHigh, int keyMiddle, short keyLow, List tree) {
    try {
      // The inverse of the split in the constructor: keyHigh 0x1234, keyMiddle 0x5678 and keyLow
      // (short) 0x9ABC give 0x123456789ABC, because each shift pair masks the part to its 16 or 32
      // bits and drops sign extension.
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      // Each derived key belongs to one later call; changing a constant here changes only that
      // call.
      long messageKey = key ^ 0x538afb8ad523L;
      long stateKey = key ^ 0xec78feed5abL;
      long sessionKey = key ^ 0x4cb22e395e61L;
      int sessionHigh = (int) (sessionKey >>> 32);
      int sessionMiddle = (int) (sessionKey << 32 >>> 48);
      int sessionLow = (int) (sessionKey << 48 >>> 48);
      long requestKey = key ^ 0x4730df45c548L;
      long taskKey = key ^ 0x6d78b2b914daL;
      // Every branch that does work runs only when this result is null; a non-null result skips
      // straight to the HandlerUnavailableException future at the end.
      String[] flow = FlowGuard.state();
      if (flow == null) {
        // The field value is read first as a NodeHandler; for a positive keyLow a null value only
        // logs an error and then falls through to the failed future.
        Object accepted = (NodeHandler) MemberLookup.field(2811252333239750655L, key).get(this);
        if (keyLow > 0 && accepted == null) {
          ((Logger) MemberLookup.field(2811353295214439127L, key).get(null))
              .error(new IllegalStateException(decode(1278587850 + 5253, -1278587850 - 128, (int) key)));
        } else {
          if (keyLow > 0) {
            // For a positive keyLow, accepted is replaced by the result of a method invoked on
            // tree with a decoded string argument, and that Boolean decides whether the request
            // may go on.
            Object[] acceptArgs = MemberLookup.args(decode(1278587850 + 5252, -1278587850 - -10788, (int) key));
            Method accept = MemberLookup.method(2732547191948826718L, key);
            accepted = invoke(accept, tree, acceptArgs);
          }
          if (!(Boolean) accepted) {
            // A refusal formats a message from messageKey and a decoded template, and a static
            // resolved method turns the IllegalStateException into the returned future.
            Object[] formatArgs = MemberLookup.args(messageKey,
                decode(1278587850 + 5251, -1278587850 - -562, (int) key), new Object[0]);
            Method format = MemberLookup.method(2717474689363859175L, key);
            String message = (String) invoke(format, null, formatArgs);
            Object[] failArgs = MemberLookup.args(new IllegalStateException(message));
            Method fail = MemberLookup.method(2803179267924445439L, key);
            return (CompletableFuture) invoke(fail, null, failArgs);
          }

          Object provider = MemberLookup.field(2810823352317177211L, key).get(this);
          Object[] stateArgs = MemberLookup.args(stateKey);
          Method stateMethod = MemberLookup.method(2783376476016505452L, key);
          // Asks the provider field for its connection state; the request proceeds only when that
          // state is the same instance as a constant read from a static field, because the test
          // compares identity.
          ConnectionState state = (ConnectionState) invoke(stateMethod, provider, stateArgs);
          if (state != (ConnectionState) MemberLookup.field(2788984887108552793L, key).get(null)) {
            Object[] formatArgs = MemberLookup.args(messageKey,
                decode(1278587850 + 5250, 1278587850 + 14102, (int) key), new Object[0]);
            Method format = MemberLookup.method(2717474689363859175L, key);
            String message = (String) invoke(format, null, formatArgs);
            Object[] failArgs = MemberLookup.args(new IllegalStateException(message));
            Method fail = MemberLookup.method(2803179267924445439L, key);
            return (CompletableFuture) invoke(fail, null, failArgs);
          }

          // The provider field is read again to obtain the session, and the session goes into the
          // RequestData together with a static request type, requestKey and tree.
          Object sessionProvider = MemberLookup.field(2810823352317177211L, key).get(this);
          Object[] sessionArgs = MemberLookup.args(sessionHigh, sessionMiddle, (short) sessionLow);
          Method sessionMethod = MemberLookup.method(2758143986922780374L, key);
          Session session = (Session) invoke(sessionMethod, sessionProvider, sessionArgs);
          RequestData request = new RequestData(session,
              (RequestType) MemberLookup.field(2783756331557649823L, key).get(null), requestKey, tree);
          // The task carries its own fixed base constant rather than the caller's key, so its
          // lookups do not depend on the caller's arguments.
          Object[] runArgs = MemberLookup.args(taskKey, (ThrowableComputable) () -> {
            long base = 15940679445700L;
            long sendKey = base ^ 0x7c2523e928ccL;
            int sendHigh = (int) (sendKey >>> 32);
            int sendMiddle = (int) (sendKey << 32 >>> 48);
            int sendLow = (int) (sendKey << 48 >>> 48);
            long resultKey = base ^ 0x78433346faefL;
            Object handler = MemberLookup.field(3455575745181337352L, base).get(this);
            Object[] sendArgs = MemberLookup.args(sendHigh, sendMiddle, request, (short) sendLow);
            Method send = MemberLookup.method(3267118523698075430L, base);
            // The send call's return value is discarded; the task's result comes from the
            // following call made on this with resultKey and the handler field.
            invoke(send, handler, sendArgs);
            Object[] resultArgs = MemberLookup.args(resultKey, MemberLookup.field(3455575745181337352L, base).get(this));
            Method result = MemberLookup.method(3455419159846096694L, base);
            return (Payload) invoke(result, this, resultArgs);
          });
          Method run = MemberLookup.method(2818271355060356314L, key);
          // The run method is invoked on this with taskKey and the task; its future is returned
          // unchanged.
          return (CompletableFuture) invoke(run, this, runArgs);
        }
      }
      // Reached when FlowGuard reports a non-null state or when the NodeHandler check above fails.
      Object[] failArgs = MemberLookup.args(new HandlerUnavailableException());
      Method fail = MemberLookup.method(2803179267924445439L, key);
      return (CompletableFuture) invoke(fail, null, failArgs);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Unlike dispatchList, the FileHandler check is skipped entirely when FlowGuard reports a state,
   * and the task is queued without it.
   */
  public CompletableFuture getPictureProjection(long rule) {
    try {
      long taskKey = rule ^ 0x50cf8c759f2eL;
      String[] flow = FlowGuard.state();
      // Both conditions must hold for the error path: a null flow state and a missing FileHandler.
      if (flow == null && (FileHandler) MemberLookup.field(-5987292189778224120L, rule).get(this) == null) {
        ((Logger) MemberLookup.field(-5983081194329349853L, rule).get(null))
            .error(new IllegalStateException(decode(1928957190 - 18759, -1928957190 - -7821, (int) rule)));
        // The error is logged first and the caller also receives a future failed with
        // HandlerUnavailableException, so callers need not read the log.
        Object[] failArgs = MemberLookup.args(new HandlerUnavailableException());
        Method fail = MemberLookup.method(-5975475135695764725L, rule);
        return (CompletableFuture) invoke(fail, null, failArgs);
      }
      Object[] runArgs = MemberLookup.args(taskKey, (ThrowableComputable) () -> {
        long base = 54092938471939L;
        long queryKey = base ^ 0x5e3a776d42a4L;
        long loadKey = base ^ 0x30ec1bfed1f3L;
        int loadHigh = (int) (loadKey >>> 32);
        int loadMiddle = (int) (loadKey << 32 >>> 48);
        int loadLow = (int) (loadKey << 48 >>> 48);
        long resultKey = base ^ 0x470e37ae3c28L;
        long openKey = base ^ 0xc76e195f00cL;
        // handler and source are the same field read twice; the query result is fed back into the
        // load call on the same object.
        Object handler = MemberLookup.field(-1644685444812957236L, base).get(this);
        Object source = MemberLookup.field(-1644685444812957236L, base).get(this);
        Object[] queryArgs = MemberLookup.args(queryKey);
        Method query = MemberLookup.method(-1473315541511156743L, base);
        Object queried = invoke(query, source, queryArgs);
        // The load call takes the split key parts followed by the queried value, in that order.
        Object[] loadArgs = MemberLookup.args(loadHigh, loadMiddle, (short) loadLow, queried);
        Method load = MemberLookup.method(-1473256593427460381L, base);
        invoke(load, handler, loadArgs);
        Object[] resultArgs = MemberLookup.args(resultKey, MemberLookup.field(-1644685444812957236L, base).get(this));
        Method result = MemberLookup.method(-1642931892181513743L, base);
        // The payload is captured before the open call, so the task returns what was current
        // before opening, and an exception from open fails the task despite the payload.
        Payload payload = (Payload) invoke(result, this, resultArgs);
        Object[] openArgs = MemberLookup.args(MemberLookup.field(-1644685444812957236L, base).get(this), openKey);
        Method open = MemberLookup.method(-1643503008118008598L, base);
        invoke(open, this, openArgs);
        return payload;
      });
      Method run = MemberLookup.method(-5987325239753404626L, rule);
      return (CompletableFuture) invoke(run, this, runArgs);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Starts from the handler, then maps it to its current Payload, keeps the result only when its
   * flag attribute is true, and opens a browser address for it; the object returned by each
   * resolved call becomes the target of the next.
   */
  private void memorize(FileHandler handler, long carry) {
    try {
      Object[] wrapArgs = MemberLookup.args(handler);
      Method wrap = MemberLookup.method(1771595748451622640L, carry);
      // A static resolved method wraps the handler; later steps operate on that wrapper, not on
      // the handler itself.
      Object wrapped = invoke(wrap, null, wrapArgs);

      // The mapper calls a no-argument method on the handler for its current Payload; checked
      // exceptions are tunnelled through rethrow because Function cannot declare them.
      Object[] mapArgs = MemberLookup.args((Function<FileHandler, Payload>) item -> {
        try {
          long base = 77424301627907L;
          Object[] none = MemberLookup.noArgs();
          Method current = MemberLookup.method(-2626412465594065886L, base);
          return (Payload) invoke(current, item, none);
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method map = MemberLookup.method(1771074213993124053L, carry);
      Object mapped = invoke(map, wrapped, mapArgs);

      // Keeps only payloads whose flag attribute is set.
      Object[] filterArgs = MemberLookup.args((Predicate<Payload>) payload -> {
        try {
          long base = 33404766267448L;
          long attributesKey = base ^ 0xf27ea072c76L;
          long flagKey = base ^ 0x4f1e84c99206L;
          String[] flow = FlowGuard.state();
          // With no flow state, anything other than a DetailedPayload is dropped before the cast
          // below can fail.
          if (flow == null && !(payload instanceof DetailedPayload)) {
            return false;
          }
          DetailedPayload detailed = (DetailedPayload) payload;
          Object[] attributesArgs = MemberLookup.args(attributesKey);
          Method attributes = MemberLookup.method(2997862694379379939L, base);
          Object attributeMap = invoke(attributes, detailed, attributesArgs);
          // The attribute is looked up with a fresh BooleanKey; Boolean.TRUE.equals treats a
          // missing, null or non-Boolean value as false.
          Object[] flagArgs = MemberLookup.args(flagKey, new BooleanKey());
          Method flag = MemberLookup.method(2997968617278692026L, base);
          Object flagValue = invoke(flag, attributeMap, flagArgs);
          return Boolean.TRUE.equals(flagValue);
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method filter = MemberLookup.method(1771213893055176028L, carry);
      Object filtered = invoke(filter, mapped, filterArgs);

      // Builds the address for the handler and opens it in the browser.
      Object[] browseArgs = MemberLookup.args((Consumer<Payload>) payload -> {
        try {
          long base = 83486883231856L;
          long infoKey = base ^ 0x69248490e1e5L;
          long idKey = base ^ 0x17a1b0aa65faL;
          long pathKey = base ^ 0x451ac0931782L;
          int pathHigh = (int) (pathKey >>> 32);
          int pathMiddle = (int) (pathKey << 32 >>> 48);
          int pathLow = (int) (pathKey << 48 >>> 48);
          long serviceKey = base ^ 0x65eb50e342ecL;
          long builderKey = base ^ 0x68f95b7dc694L;
          long linkKey = base ^ 0x535beeb2a07dL;
          long addressKey = base ^ 0x31475239834dL;
          Object[] infoArgs = MemberLookup.args(infoKey);
          Method info = MemberLookup.method(-5008384066404810685L, base);
          // The details come from the outer handler parameter, and their integer id is turned into
          // decimal text, so an id of 42 becomes "42".
          Object details = invoke(info, handler, infoArgs);
          Object[] idArgs = MemberLookup.args(idKey);
          Method id = MemberLookup.method(-5055476080915664370L, base);
          int idValue = (Integer) invoke(id, details, idArgs);
          String idText = Integer.toString(idValue);
          String[] flow = FlowGuard.state();
          Object settingsValue = MemberLookup.field(-4953455722432954633L, base).get(this);
          Object[] pathArgs = MemberLookup.args(pathHigh, pathMiddle, (short) pathLow);
          Method path = MemberLookup.method(-5044681562695076720L, base);
          // The path text comes from the settings field through the split path key; it is the
          // first value in the address call below.
          String pathText = (String) invoke(path, settingsValue, pathArgs);
          Object[] serviceArgs = MemberLookup.args(serviceKey);
          Method service = MemberLookup.method(-5077015360062949524L, base);
          // A static service yields a builder, the builder a link object, and the link object
          // assembles the address from the path, the id text and a null third argument.
          Object serviceInstance = invoke(service, null, serviceArgs);
          Object[] builderArgs = MemberLookup.args(builderKey);
          Method builder = MemberLookup.method(-5049760780134198087L, base);
          Object builderInstance = invoke(builder, serviceInstance, builderArgs);
          Object[] linkArgs = MemberLookup.args(linkKey);
          Method link = MemberLookup.method(-5040546844343585100L, base);
          Object linkInstance = invoke(link, builderInstance, linkArgs);
          Object[] addressArgs = MemberLookup.args(addressKey, pathText, idText, null);
          Method addressMethod = MemberLookup.method(-4979851382749667655L, base);
          String address = (String) invoke(addressMethod, linkInstance, addressArgs);
          // A null address with no flow state returns without opening anything; otherwise
          // BrowserUtil.browse opens the address in the system browser.
          if (flow == null && address == null) {
            return;
          }
          BrowserUtil.browse(address);
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method browse = MemberLookup.method(1771117265133280374L, carry);
      // The browse step is applied to the filtered result, so nothing is opened when the filter
      // rejected the payload.
      invoke(browse, filtered, browseArgs);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Sends tree the way dispatchList does once its checks have passed, but with no acceptance test
   * and no connection-state test; only the NodeHandler field must be present.
   */
  public CompletableFuture sendBatch(List tree, long trace) {
    try {
      // The session key is split into three parts for the session call; requestKey and taskKey are
      // used whole.
      long sessionKey = trace ^ 0x1ca6019b3a99L;
      int sessionHigh = (int) (sessionKey >>> 32);
      int sessionMiddle = (int) (sessionKey << 32 >>> 48);
      int sessionLow = (int) (sessionKey << 48 >>> 48);
      long requestKey = trace ^ 0x1724f0e7a1b0L;
      long taskKey = trace ^ 0x3d6c9d1b7022L;
      String[] flow = FlowGuard.state();
      if (flow == null) {
        // A present NodeHandler returns the queued task at once; the error log below runs only
        // when it is missing.
        if ((NodeHandler) MemberLookup.field(4898723484980226823L, trace).get(this) != null) {
          Object provider = MemberLookup.field(4898329689755388291L, trace).get(this);
          Object[] sessionArgs = MemberLookup.args(sessionHigh, sessionMiddle, (short) sessionLow);
          Method sessionMethod = MemberLookup.method(4809480755410047534L, trace);
          Session session = (Session) invoke(sessionMethod, provider, sessionArgs);
          RequestData request = new RequestData(session,
              (RequestType) MemberLookup.field(4709046441500620497L, trace).get(null), requestKey, tree);
          Object[] runArgs = MemberLookup.args(taskKey, (ThrowableComputable) () -> {
            long base = 125403664793006L;
            long sendKey = base ^ 0x578984b9a6L;
            int sendHigh = (int) (sendKey >>> 32);
            int sendMiddle = (int) (sendKey << 32 >>> 48);
            int sendLow = (int) (sendKey << 48 >>> 48);
            long resultKey = base ^ 0x431992b6b85L;
            Object handler = MemberLookup.field(-4711091050682198430L, base).get(this);
            Object[] sendArgs = MemberLookup.args(sendHigh, sendMiddle, request, (short) sendLow);
            Method send = MemberLookup.method(-4882642455168367028L, base);
            invoke(send, handler, sendArgs);
            Object[] resultArgs = MemberLookup.args(resultKey, MemberLookup.field(-4711091050682198430L, base).get(this));
            Method result = MemberLookup.method(-4711221396978983332L, base);
            return (Payload) invoke(result, this, resultArgs);
          });
          Method run = MemberLookup.method(4892266859059634210L, trace);
          return (CompletableFuture) invoke(run, this, runArgs);
        }
        ((Logger) MemberLookup.field(4898718998176402991L, trace).get(null))
            .error(new IllegalStateException(decode(1670880360 + 4171, -1670880360 - -6899, (int) trace)));
      }
      // Reached both after a logged missing handler and, without logging, when FlowGuard reports a
      // state.
      Object[] failArgs = MemberLookup.args(new HandlerUnavailableException());
      Method fail = MemberLookup.method(4764444076932213767L, trace);
      return (CompletableFuture) invoke(fail, null, failArgs);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * request is required; a null one is reported through a static resolved method that receives
   * position 3, the next position after the constructor's 0 to 2.
   */
  public CompletableFuture submitRequest(@NotNull Snapshot request, long trace) {
    try {
      long taskKey = trace ^ 0x720e59c1703aL;
      String[] flow = FlowGuard.state();
      if (request == null) {
        Object[] badArgs = MemberLookup.args(3);
        Method bad = MemberLookup.method(4891336272584001464L, trace);
        invoke(bad, null, badArgs);
      }
      // runArgs is replaced by the real task arguments only for a non-negative trace.
      Object[] runArgs = flow;
      if (trace >= 0L) {
        // A missing NodeHandler with no flow state is logged and answered with a
        // HandlerUnavailableException future, before any task is built.
        if (flow == null && (NodeHandler) MemberLookup.field(4891908019291826975L, trace).get(this) == null) {
          ((Logger) MemberLookup.field(4892019271096929847L, trace).get(null))
              .error(new IllegalStateException(decode(-1488037710 + -(char) -21497,
                  1488037710 + (char) -10427, (int) trace)));
          Object[] failArgs = MemberLookup.args(new HandlerUnavailableException());
          Method fail = MemberLookup.method(4757766891988593695L, trace);
          return (CompletableFuture) invoke(fail, null, failArgs);
        }
        runArgs = MemberLookup.args(taskKey, (ThrowableComputable) () -> {
          long base = 109032939252715L;
          long restoreKey = base ^ 0x51d73f717628L;
          long resultKey = base ^ 0x15167c533dc0L;
          Object handler = MemberLookup.field(-1667520976454647769L, base).get(this);
          // The snapshot is handed to the handler's restore call, and the task then reads the
          // current result back; its value is cast to Snapshot, so the future completes with a
          // Snapshot.
          Object[] restoreArgs = MemberLookup.args(request, restoreKey);
          Method restore = MemberLookup.method(-1562238957040836411L, base);
          invoke(restore, handler, restoreArgs);
          Object[] resultArgs = MemberLookup.args(resultKey, MemberLookup.field(-1667520976454647769L, base).get(this));
          Method result = MemberLookup.method(-1667615823883057127L, base);
          Object value = invoke(result, this, resultArgs);
          return (Snapshot) value;
        });
      }
      Method run = MemberLookup.method(4898963854524964922L, trace);
      return (CompletableFuture) invoke(run, this, runArgs);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * type is required and is reported through position 4 when null; facilityId both gates the task,
   * which needs a positive value, and drives every lookup outside the task.
   */
  public CompletableFuture requestByName(@NotNull long facilityId, @NotNull String type) {
    try {
      long taskKey = facilityId ^ 0x696075a5addcL;
      String[] flow = FlowGuard.state();
      if (type == null) {
        Object[] badArgs = MemberLookup.args(4);
        Method bad = MemberLookup.method(-7059499057789625762L, facilityId);
        invoke(bad, null, badArgs);
      }
      Object[] runArgs = flow;
      if (facilityId > 0L) {
        // The FileHandler field must be present; otherwise the method logs and returns a
        // HandlerUnavailableException future without building a task.
        if (flow == null && (FileHandler) MemberLookup.field(-7054074257271394566L, facilityId).get(this) == null) {
          ((Logger) MemberLookup.field(-7059978500622658607L, facilityId).get(null))
              .error(new IllegalStateException(decode(-1960282920 - -(char) -907,
                  1960282920 - (char) -6221, (int) facilityId)));
          Object[] failArgs = MemberLookup.args(new HandlerUnavailableException());
          Method fail = MemberLookup.method(-6926289206188903943L, facilityId);
          return (CompletableFuture) invoke(fail, null, failArgs);
        }
        runArgs = MemberLookup.args(taskKey, (ThrowableComputable) () -> {
          long base = 68062458955252L;
          long queryKey = base ^ 0x3c39632f7e04L;
          int queryHigh = (int) (queryKey >>> 32);
          int queryMiddle = (int) (queryKey << 32 >>> 48);
          int queryLow = (int) (queryKey << 48 >>> 48);
          long attributesKey = base ^ 0x2ca14b8d41baL;
          long flagKey = base ^ 0x6c982543ffcaL;
          long checkKey = base ^ 0x662e07c3751dL;
          long resultKey = base ^ 0x4bdb4f7f93dfL;
          String[] flowState = FlowGuard.state();
          Object handler = MemberLookup.field(5105933641670374971L, base).get(this);
          // The type is trimmed before it is sent, so "  abc " is queried as "abc".
          Object[] queryArgs = MemberLookup.args(queryHigh, queryMiddle, (short) queryLow, type.trim());
          Method query = MemberLookup.method(4934533669605908756L, base);
          invoke(query, handler, queryArgs);
          RequestException failure = null;
          try {
            Object source = MemberLookup.field(5105933641670374971L, base).get(this);
            Object[] none = MemberLookup.noArgs();
            Method current = MemberLookup.method(4934362215296074709L, base);
            // Reads the handler's current payload after the query; a true flag attribute on it
            // counts as confirmation and skips the background check.
            Payload payload = (Payload) invoke(current, source, none);
            Object outcome = payload;
            boolean confirmed = false;
            if (flowState == null && payload instanceof DetailedPayload) {
              DetailedPayload detailed = (DetailedPayload) payload;
              Object[] attributesArgs = MemberLookup.args(attributesKey);
              Method attributes = MemberLookup.method(4924316456351084847L, base);
              Object attributeMap = invoke(attributes, detailed, attributesArgs);
              Object[] flagArgs = MemberLookup.args(flagKey, new BooleanKey());
              Method flag = MemberLookup.method(4924350929280448374L, base);
              Object flagValue = invoke(flag, attributeMap, flagArgs);
              confirmed = Boolean.TRUE.equals(flagValue);
            }
            if (!confirmed) {
              if (flowState == null) {
                // Runs the check in the background and waits up to five seconds for its outcome.
                Object[] checkArgs = MemberLookup.args(checkKey, (ThrowableComputable) () -> {
                  long innerBase = 72753668655881L;
                  long verifyKey = innerBase ^ 0x55537f4af24eL;
                  try {
                    Object verifier = MemberLookup.field(-8636052145053271866L, innerBase).get(this);
                    Object[] verifyArgs = MemberLookup.args(verifyKey);
                    Method verify = MemberLookup.method(-8630473744857672286L, innerBase);
                    invoke(verify, verifier, verifyArgs);
                    return null;
                  } catch (RequestException rejected) {
                    return rejected;
                  }
                });
                Method check = MemberLookup.method(5105825833225970973L, base);
                Object pending = invoke(check, this, checkArgs);
                // The wait is bounded at 5000 ms; a timeout throws out of this block and is
                // swallowed by the catch below.
                Object[] waitArgs = MemberLookup.args(5000L, TimeUnit.MILLISECONDS);
                Method await = MemberLookup.method(4940230837815655707L, base);
                outcome = invoke(await, pending, waitArgs);
              }
              // The awaited outcome is taken as the failure; a null outcome, from a passing check,
              // leaves failure null.
              failure = (RequestException) outcome;
            }
          } catch (Throwable ignored) {
            // A failing check leaves the request accepted.
          }
          // Without a recorded failure the task returns the result read from the handler field
          // through resultKey.
          if (flowState == null && failure == null) {
            Object[] resultArgs = MemberLookup.args(resultKey, MemberLookup.field(5105933641670374971L, base).get(this));
            Method result = MemberLookup.method(5099252301056304646L, base);
            return (Payload) invoke(result, this, resultArgs);
          }
          // A RequestException reported by the check is thrown out of the task, which ends it with
          // that exception in place of a payload.
          throw failure;
        });
      }
      Method run = MemberLookup.method(-7054177684312244772L, facilityId);
      return (CompletableFuture) invoke(run, this, runArgs);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Collects a list from the NodeHandler field while saving the handler's state first and
   * restoring it afterwards, so the listing request does not leave its state changed.
   */
  public CompletableFuture collectItems(long state) {
    try {
      long taskKey = state ^ 0x7bd32d8d966cL;
      String[] flow = FlowGuard.state();
      if (flow == null && (NodeHandler) MemberLookup.field(-6506147088600216247L, state).get(this) == null) {
        ((Logger) MemberLookup.field(-6506021103438796703L, state).get(null))
            .error(new IllegalStateException(decode(-754832130 + -(char) -7679,
                754832130 + (char) -14909, (int) state)));
        // A missing NodeHandler with no flow state fails the future at once and no task is queued.
        Object[] failArgs = MemberLookup.args(new HandlerUnavailableException());
        Method fail = MemberLookup.method(-6606514457095648695L, state);
        return (CompletableFuture) invoke(fail, null, failArgs);
      }
      Object[] runArgs = MemberLookup.args(taskKey, (ThrowableComputable) () -> {
        long base = 87005398579783L;
        // Each key except saveKey, listKey and restoreKey is split into three parts because the
        // matching call or constructor takes them separately.
        long saveKey = base ^ 0x318141341b88L;
        long sessionKey = base ^ 0x352218134015L;
        int sessionHigh = (int) (sessionKey >>> 32);
        int sessionMiddle = (int) (sessionKey << 32 >>> 48);
        int sessionLow = (int) (sessionKey << 48 >>> 48);
        long requestKey = base ^ 0x6e37a59ef2aaL;
        int requestHigh = (int) (requestKey >>> 32);
        int requestMiddle = (int) (requestKey << 32 >>> 48);
        int requestLow = (int) (requestKey << 48 >>> 48);
        long applyKey = base ^ 0x3d7bdc803e4fL;
        int applyHigh = (int) (applyKey >>> 32);
        int applyMiddle = (int) (applyKey << 32 >>> 48);
        int applyLow = (int) (applyKey << 48 >>> 48);
        long listKey = base ^ 0x65b757c7a82dL;
        long restoreKey = base ^ 0x7ddc8f0da784L;
        Object handler = MemberLookup.field(4141036261061448075L, base).get(this);
        Object[] saveArgs = MemberLookup.args(saveKey);
        Method save = MemberLookup.method(4311131392366588493L, base);
        // The snapshot is taken before the try, so a failure while saving skips both the listing
        // and the restore.
        Snapshot snapshot = (Snapshot) invoke(save, handler, saveArgs);
        List list;
        try {
          try {
            Object target = MemberLookup.field(4141036261061448075L, base).get(this);
            Object provider = MemberLookup.field(4140625972910551823L, base).get(this);
            Object[] sessionArgs = MemberLookup.args(sessionHigh, sessionMiddle, (short) sessionLow);
            Method sessionMethod = MemberLookup.method(4049471397595146402L, base);
            Session session = (Session) invoke(sessionMethod, provider, sessionArgs);
            Object[] applyArgs = MemberLookup.args(applyHigh, applyMiddle,
                new RequestData(requestHigh, session, requestMiddle, (short) requestLow), (short) applyLow);
            Method apply = MemberLookup.method(4311180291733864869L, base);
            invoke(apply, target, applyArgs);
            Object source = MemberLookup.field(4141036261061448075L, base).get(this);
            Object[] listArgs = MemberLookup.args(listKey);
            Method listMethod = MemberLookup.method(4050884326310789389L, base);
            list = (List) invoke(listMethod, source, listArgs);
          } catch (ListingException e) {
            Object[] none = MemberLookup.noArgs();
            Method empty = MemberLookup.method(4315826085801556324L, base);
            list = (List) invoke(empty, null, none);
          }
        } finally {
          // The saved state is restored whatever the listing did.
          Object target = MemberLookup.field(4141036261061448075L, base).get(this);
          // Restores the snapshot taken before the listing; if restore itself throws, that
          // exception replaces any exception from the try.
          Object[] restoreArgs = MemberLookup.args(snapshot, restoreKey);
          Method restore = MemberLookup.method(4322861878736925033L, base);
          invoke(restore, target, restoreArgs);
        }
        return list;
      });
      Method run = MemberLookup.method(-6509227076745394580L, state);
      return (CompletableFuture) invoke(run, this, runArgs);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * suggest is required and is reported through position 5 when null; runnable may be null and is
   * then never run; delay must be positive for a task to be built.
   */
  public CompletableFuture runAsync(@NotNull String suggest, @Nullable Runnable runnable, long delay) {
    try {
      long taskKey = delay ^ 0x226133fa0c02L;
      String[] flow = FlowGuard.state();
      if (suggest == null) {
        Object[] badArgs = MemberLookup.args(5);
        Method bad = MemberLookup.method(4600941607013923712L, delay);
        invoke(bad, null, badArgs);
      }
      Object[] runArgs = flow;
      if (delay > 0L) {
        // This path needs the GroupHandler field; it logs and returns a
        // HandlerUnavailableException future when that field is absent.
        if (flow == null && (GroupHandler) MemberLookup.field(4600764521570634983L, delay).get(this) == null) {
          ((Logger) MemberLookup.field(4601449516890223119L, delay).get(null))
              .error(new IllegalStateException(decode(-847891830 - -(char) -25079,
                  847891830 - (char) -13621, (int) delay)));
          Object[] failArgs = MemberLookup.args(new HandlerUnavailableException());
          Method fail = MemberLookup.method(4485211020090101799L, delay);
          return (CompletableFuture) invoke(fail, null, failArgs);
        }
        runArgs = MemberLookup.args(taskKey, (ThrowableComputable) () -> {
          long base = 98751981924571L;
          long openKey = base ^ 0x1db9979b976L;
          int openHigh = (int) (openKey >>> 32);
          int openMiddle = (int) (openKey << 32 >>> 48);
          int openLow = (int) (openKey << 48 >>> 48);
          long requestKey = base ^ 0x4611bcfe7a7fL;
          long sendKey = base ^ 0x5afc99edd937L;
          long resultKey = base ^ 0x2fec350266f0L;
          long flagKey = base ^ 0x25cc03b9bb9bL;
          int flagHigh = (int) (flagKey >>> 32);
          int flagMiddle = (int) (flagKey << 32 >>> 48);
          int flagLow = (int) (flagKey << 48 >>> 48);
          long detailKey = base ^ 0x56fa1fc69c31L;
          int detailHigh = (int) (detailKey >>> 32);
          int detailMiddle = (int) (detailKey << 32 >>> 48);
          int detailLow = (int) (detailKey << 48 >>> 48);
          // Unlike the other keys, the close key is split into two 32-bit halves: 0x12345678ABCD
          // gives 0x1234 and 0x5678ABCD.
          long closeKey = base ^ 0x78ee62b56ea4L;
          int closeHigh = (int) (closeKey >>> 32);
          int closeLow = (int) (closeKey << 32 >>> 32);
          String[] flowState = FlowGuard.state();
          try {
            Object handler = MemberLookup.field(-5482830676338900777L, base).get(this);
            Object[] openArgs = MemberLookup.args(openHigh, openMiddle, (short) openLow);
            Method open = MemberLookup.method(-5550564293462413073L, base);
            // The handler is opened before sending, and both catch blocks below may close it
            // again.
            invoke(open, handler, openArgs);
            Object target = MemberLookup.field(-5482830676338900777L, base).get(this);
            // The reply consumer ignores a null reply, and with no flow state it also does nothing
            // when runnable is null; otherwise it runs runnable on the reply.
            Object[] sendArgs = MemberLookup.args(new TextRequest(suggest, requestKey, (Consumer<Reply>) reply -> {
              try {
                String[] replyFlow = FlowGuard.state();
                if (reply == null) {
                  return;
                }
                if (replyFlow == null && runnable == null) {
                  return;
                }
                runnable.run();
              } catch (Throwable t) {
                throw rethrow(t);
              }
            }), sendKey);
            Method send = MemberLookup.method(-5549462728593775857L, base);
            invoke(send, target, sendArgs);
            Object[] resultArgs = MemberLookup.args(resultKey, MemberLookup.field(-5482830676338900777L, base).get(this));
            Method result = MemberLookup.method(-5482205915401678039L, base);
            Object value = invoke(result, this, resultArgs);
            // A Submission result ends the task normally and leaves the handler open.
            return (Submission) value;
          } catch (SubmissionException e) {
            // With no flow state, a SubmissionException closes the handler when its first flag is
            // true or, failing that, when its detail string is null.
            if (flowState == null) {
              Object[] flagArgs = MemberLookup.args(flagHigh, flagMiddle, (short) flagLow);
              Method flag = MemberLookup.method(-5599366519111148160L, base);
              boolean close = (Boolean) invoke(flag, e, flagArgs);
              if (!close) {
                Object[] detailArgs = MemberLookup.args(detailHigh, detailMiddle, (short) detailLow);
                Method detail = MemberLookup.method(-5599155144197894308L, base);
                close = (String) invoke(detail, e, detailArgs) == null;
              }
              if (close) {
                Object closeTarget = MemberLookup.field(-5482830676338900777L, base).get(this);
                Object[] closeArgs = MemberLookup.args(closeHigh, closeLow);
                Method closeMethod = MemberLookup.method(-5599221830961515565L, base);
                invoke(closeMethod, closeTarget, closeArgs);
              }
            }
            // Rethrown from this catch block, the exception is not caught by the Throwable clause
            // below, so the handler is closed at most once on this path.
            throw e;
          } catch (Throwable e) {
            // Any other failure closes the handler and is then rethrown unchanged.
            Object closeTarget = MemberLookup.field(-5482830676338900777L, base).get(this);
            Object[] closeArgs = MemberLookup.args(closeHigh, closeLow);
            Method closeMethod = MemberLookup.method(-5599221830961515565L, base);
            invoke(closeMethod, closeTarget, closeArgs);
            throw e;
          }
        });
      }
      Method run = MemberLookup.method(4595023761896053762L, delay);
      return (CompletableFuture) invoke(run, this, runArgs);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Queues a task that only reads the result through the MapHandler-related field; the MapHandler
   * field must be present when there is no flow state.
   */
  public CompletableFuture requestAll(long trace) {
    try {
      long taskKey = trace ^ 0x5209df1b78acL;
      String[] flow = FlowGuard.state();
      if (flow == null && (MapHandler) MemberLookup.field(5438085407558696203L, trace).get(this) == null) {
        ((Logger) MemberLookup.field(5437482593849378465L, trace).get(null))
            .error(new IllegalStateException(decode(563601000 - 14892, 563601000 - 3898, (int) trace)));
        Object[] failArgs = MemberLookup.args(new HandlerUnavailableException());
        Method fail = MemberLookup.method(5373035974605546633L, trace);
        return (CompletableFuture) invoke(fail, null, failArgs);
      }
      Object[] runArgs = MemberLookup.args(taskKey, (ThrowableComputable) () -> {
        // The task uses its own base constant, so its lookups ignore the trace argument; its
        // result is cast to Payload.
        long base = 9701856569452L;
        Object[] resultArgs = MemberLookup.args(base ^ 0x7eeeaa793e47L,
            MemberLookup.field(-1486481654638977758L, base).get(this));
        Method result = MemberLookup.method(-1487283237346915426L, base);
        return (Payload) invoke(result, this, resultArgs);
      });
      Method run = MemberLookup.method(5434364451013421228L, trace);
      return (CompletableFuture) invoke(run, this, runArgs);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Nullable
  private Payload resolveItem(long rendition, ServiceHandler handler) throws Exception {
    try {
      long bindKey = rendition ^ 0x7ed9831a8768L;
      long sourceKey = rendition ^ 0x6c0422a3f95bL;
      int sourceHigh = (int) (sourceKey >>> 32);
      int sourceMiddle = (int) (sourceKey << 32 >>> 48);
      int sourceLow = (int) (sourceKey << 48 >>> 48);
      long resultKey = rendition ^ 0x69af6a935c7dL;
      int resultHigh = (int) (resultKey >>> 32);
      int resultMiddle = (int) (resultKey << 32 >>> 48);
      int resultLow = (int) (resultKey << 48 >>> 48);
      Object target = MemberLookup.field(-3091099454293371440L, rendition).get(this);
      // The bind arguments are a field value, the handler and bindKey, in that order.
      Object[] bindArgs = MemberLookup.args(MemberLookup.field(-3090885988570197844L, rendition).get(this), handler, bindKey);
      Method bind = MemberLookup.method(-2913139032746671687L, rendition);
      invoke(bind, target, bindArgs);
      String[] flow = FlowGuard.state();
      Object provider = MemberLookup.field(-3091099454293371440L, rendition).get(this);
      // The field value bound above is passed again, so the source lookup refers to the same item
      // that was just bound.
      Object[] sourceArgs = MemberLookup.args(sourceHigh,
          MemberLookup.field(-3090885988570197844L, rendition).get(this), sourceMiddle, (short) sourceLow);
      Method sourceMethod = MemberLookup.method(-3148462537561485746L, rendition);
      PayloadSource source = (PayloadSource) invoke(sourceMethod, provider, sourceArgs);
      Object[] resultArgs = flow;
      // For a non-negative rendition with no flow state, a missing source yields null instead of a
      // call on null.
      if (rendition >= 0L) {
        if (flow == null && source == null) {
          return null;
        }
        resultArgs = MemberLookup.args(resultHigh, resultMiddle, (short) resultLow);
      }
      Method result = MemberLookup.method(-2917008924510502513L, rendition);
      // The result call on the source takes the three result key parts.
      return (Payload) invoke(result, source, resultArgs);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Queues managedBlock on the executor field and returns the future at once, before the block has
   * run; the future is completed from the executor thread.
   */
  private CompletableFuture runWithFuture(long diff, ThrowableComputable managedBlock) {
    try {
      CompletableFuture future = new CompletableFuture<>();
      Object executorValue = MemberLookup.field(3736076596874837515L, diff).get(this);
      Object[] submitArgs = MemberLookup.args((Runnable) () -> {
        try {
          long base = 76111185862976L;
          long resetKey = base ^ 0x7d286434726cL;
          try {
            // The block's value, including null, is passed to a method resolved on the future.
            Object[] completeArgs = MemberLookup.args(managedBlock.compute());
            Method complete = MemberLookup.method(6964225351291022443L, base);
            invoke(complete, future, completeArgs);
          } catch (ServiceException e) {
            // A ServiceException first triggers a reset call on a field target with resetKey and
            // then fails the future with the same exception.
            Object target = MemberLookup.field(7093591053919627272L, base).get(this);
            Object[] resetArgs = MemberLookup.args(resetKey);
            Method reset = MemberLookup.method(7193822507128497227L, base);
            invoke(reset, target, resetArgs);
            Object[] failArgs = MemberLookup.args(e);
            Method fail = MemberLookup.method(7093592945331518156L, base);
            invoke(fail, future, failArgs);
          } catch (Throwable e) {
            // Any other failure fails the future without the reset call.
            Object[] failArgs = MemberLookup.args(e);
            Method fail = MemberLookup.method(7093592945331518156L, base);
            invoke(fail, future, failArgs);
          }
        } catch (Throwable t) {
          throw rethrow(t);
        }
      });
      Method submit = MemberLookup.method(3574245827581547088L, diff);
      // The submit method is resolved from diff and invoked on the executor value read from the
      // field.
      invoke(submit, executorValue, submitArgs);
      return future;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Builds an IllegalArgumentException message from a decoded template and three decoded parts
   * chosen by pos, then throws it.
   */
  private static void throwBadArgument(int pos) {
    try {
      long key = 64225797943191L;
      String[] flow = FlowGuard.state();
      String format = decode(1143061470 - (char) -2063, 1143061470 - (char) -9707, (int) key);
      // Slot 0 depends on pos 1 to 5 with a shared default for 0 and other values, slot 1 is
      // fixed, and slot 2 depends on pos 3 to 5 with a default.
      Object[] details = new Object[3];
      if (flow == null) {
        switch (pos) {
          case 1:
            details[0] = decode(1143061470 - (char) -2053, 1143061470 - (char) -11652, (int) key);
            break;
          case 2:
            details[0] = decode(1143061470 - (char) -2052, -1142930400 + -(char) -5723, (int) key);
            break;
          case 3:
            details[0] = decode(1143061470 - (char) -2051, 1142930400 + (char) -9561, (int) key);
            break;
          case 4:
            details[0] = decode(1143061470 - (char) -2050, -1143061470 - -(char) -10720, (int) key);
            break;
          case 5:
            details[0] = decode(1143061470 - (char) -2057, -1143061470 - -(char) -2800, (int) key);
            break;
          default:
            details[0] = decode(1143061470 - (char) -2062, 1143061470 - (char) -13843, (int) key);
            break;
        }
      }
      details[1] = decode(1143061470 - (char) -2056, 1142930400 + (char) -10044, (int) key);
      if (flow == null) {
        switch (pos) {
          case 3:
            details[2] = decode(1143061470 - (char) -2054, -1143061470 - -(char) -17356, (int) key);
            break;
          case 4:
            details[2] = decode(1143061470 - (char) -2077, 1143061470 - (char) -5656, (int) key);
            break;
          case 5:
            details[2] = decode(1143061470 - (char) -2076, -1142930400 + -(char) -9661, (int) key);
            break;
          default:
            details[2] = decode(1143061470 - (char) -2055, 1142930400 + (char) -1336, (int) key);
            break;
        }
      }
      // String.format fills the template with the three details; when flow is non-null, slots 0
      // and 2 stay null.
      String message = String.format(format, details);
      throw new IllegalArgumentException(message);
    } catch (Throwable t) {
      // The IllegalArgumentException thrown above passes through this catch and is rethrown
      // unchanged.
      throw rethrow(t);
    }
  }

  // Calls the method and rethrows whatever the call itself threw.
  private static Object invoke(Method method, Object target, Object[] arguments) throws Throwable {
    try {
      // Reflective failures other than InvocationTargetException, such as IllegalAccessException,
      // propagate as they are.
      return method.invoke(target, arguments);
    } catch (InvocationTargetException e) {
      // Unwraps the reflection wrapper so callers can catch the invoked method's own exception
      // types, such as SubmissionException or RequestException.
      throw e.getTargetException();
    }
  }

  /**
   * The static initializer calls this with index % 7, which ranges from 0 to 6, so slot 6 is
   * served by the default branch.
   */
  private static int mask(int slot) {
    switch (slot) {
      case 0: return 10;
      case 1: return 97;
      case 2: return 6;
      case 3: return 77;
      case 4: return 61;
      case 5: return 1;
      default: return 59;
    }
  }

  // Decodes an entry of the string table once and caches it.
  private static String decode(int id, int seed, int salt) {
    // The low 16 bits of id ^ salt ^ constant select the table slot; the result must fall in 0 to
    // 17 or the array access throws.
    int index = (id ^ salt ^ 0xffffec7c) & 0xffff;
    // Decoding happens only on the first request for a slot; later calls return the cached string.
    if (DECODED_STRINGS[index] == null) {
      char[] chars = ENCODED_STRINGS[index].toCharArray();
      // The low byte of the first character picks a substitution value that is subtracted from
      // both starting keys.
      int shift = substitution(chars[0] & 0xff);
      int mixed = seed ^ salt;
      // The low byte of seed ^ salt minus the shift, wrapped into 0 to 255; for example a byte of
      // 10 with a shift of 30 gives -20, which becomes 236.
      int evenKey = (mixed & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      // The same wrap applies to bits 8 to 15 of seed ^ salt, which form the key for odd
      // positions.
      int oddKey = ((mixed & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          // Even and odd positions each use their own rolling key, so every character depends on
          // all earlier characters in its half.
          chars[i] = (char) (chars[i] ^ evenKey);
          // The key is rotated right by 3 within eight bits and then XORed with the character just
          // decoded; a key of 0x01 rotates to 0x20.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      // Interned before caching, so every caller of the same slot gets one String instance.
      DECODED_STRINGS[index] = new String(chars).intern();
    }
    return DECODED_STRINGS[index];
  }

  /**
   * Maps the low byte of an entry's first character to a shift value; the argument is masked to 0
   * to 255, so only 255 reaches the default branch.
   */
  private static int substitution(int value) {
    switch (value) {
      case 0: return 148;
      case 1: return 146;
      case 2: return 51;
      case 3: return 94;
      case 4: return 99;
      case 5: return 129;
      case 6: return 133;
      case 7: return 109;
      case 8: return 42;
      case 9: return 11;
      case 10: return 181;
      case 11: return 118;
      case 12: return 196;
      case 13: return 235;
      case 14: return 166;
      case 15: return 86;
      case 16: return 25;
      case 17: return 222;
      case 18: return 95;
      case 19: return 176;
      case 20: return 192;
      case 21: return 98;
      case 22: return 132;
      case 23: return 189;
      case 24: return 30;
      case 25: return 120;
      case 26: return 57;
      case 27: return 144;
      case 28: return 14;
      case 29: return 153;
      case 30: return 154;
      case 31: return 184;
      case 32: return 103;
      case 33: return 198;
      case 34: return 1;
      case 35: return 138;
      case 36: return 83;
      case 37: return 203;
      case 38: return 6;
      case 39: return 125;
      case 40: return 19;
      case 41: return 48;
      case 42: return 105;
      case 43: return 78;
      case 44: return 28;
      case 45: return 223;
      case 46: return 233;
      case 47: return 69;
      case 48: return 15;
      case 49: return 131;
      case 50: return 163;
      case 51: return 197;
      case 52: return 20;
      case 53: return 224;
      case 54: return 49;
      case 55: return 169;
      case 56: return 232;
      case 57: return 218;
      case 58: return 156;
      case 59: return 228;
      case 60: return 207;
      case 61: return 84;
      case 62: return 12;
      case 63: return 215;
      case 64: return 245;
      case 65: return 253;
      case 66: return 2;
      case 67: return 164;
      case 68: return 115;
      case 69: return 177;
      case 70: return 114;
      case 71: return 206;
      case 72: return 231;
      case 73: return 162;
      case 74: return 91;
      case 75: return 214;
      case 76: return 226;
      case 77: return 250;
      case 78: return 193;
      case 79: return 61;
      case 80: return 185;
      case 81: return 121;
      case 82: return 96;
      case 83: return 53;
      case 84: return 74;
      case 85: return 70;
      case 86: return 243;
      case 87: return 142;
      case 88: return 26;
      case 89: return 79;
      case 90: return 183;
      case 91: return 241;
      case 92: return 227;
      case 93: return 200;
      case 94: return 186;
      case 95: return 210;
      case 96: return 225;
      case 97: return 134;
      case 98: return 219;
      case 99: return 252;
      case 100: return 16;
      case 101: return 45;
      case 102: return 65;
      case 103: return 130;
      case 104: return 88;
      case 105: return 201;
      case 106: return 66;
      case 107: return 21;
      case 108: return 123;
      case 109: return 63;
      case 110: return 167;
      case 111: return 101;
      case 112: return 77;
      case 113: return 40;
      case 114: return 255;
      case 115: return 56;
      case 116: return 220;
      case 117: return 122;
      case 118: return 90;
      case 119: return 58;
      case 120: return 238;
      case 121: return 139;
      case 122: return 75;
      case 123: return 44;
      case 124: return 13;
      case 125: return 54;
      case 126: return 172;
      case 127: return 145;
      case 128: return 247;
      case 129: return 76;
      case 130: return 126;
      case 131: return 249;
      case 132: return 194;
      case 133: return 213;
      case 134: return 23;
      case 135: return 152;
      case 136: return 41;
      case 137: return 195;
      case 138: return 52;
      case 139: return 127;
      case 140: return 64;
      case 141: return 221;
      case 142: return 229;
      case 143: return 85;
      case 144: return 71;
      case 145: return 165;
      case 146: return 141;
      case 147: return 112;
      case 148: return 199;
      case 149: return 150;
      case 150: return 143;
      case 151: return 179;
      case 152: return 36;
      case 153: return 211;
      case 154: return 188;
      case 155: return 246;
      case 156: return 175;
      case 157: return 251;
      case 158: return 151;
      case 159: return 202;
      case 160: return 27;
      case 161: return 67;
      case 162: return 108;
      case 163: return 73;
      case 164: return 244;
      case 165: return 117;
      case 166: return 81;
      case 167: return 237;
      case 168: return 236;
      case 169: return 18;
      case 170: return 37;
      case 171: return 190;
      case 172: return 87;
      case 173: return 217;
      case 174: return 29;
      case 175: return 89;
      case 176: return 4;
      case 177: return 168;
      case 178: return 147;
      case 179: return 106;
      case 180: return 187;
      case 181: return 55;
      case 182: return 0;
      case 183: return 182;
      case 184: return 10;
      case 185: return 62;
      case 186: return 68;
      case 187: return 157;
      case 188: return 205;
      case 189: return 92;
      case 190: return 82;
      case 191: return 128;
      case 192: return 110;
      case 193: return 102;
      case 194: return 107;
      case 195: return 24;
      case 196: return 33;
      case 197: return 5;
      case 198: return 80;
      case 199: return 43;
      case 200: return 9;
      case 201: return 72;
      case 202: return 212;
      case 203: return 254;
      case 204: return 97;
      case 205: return 111;
      case 206: return 248;
      case 207: return 216;
      case 208: return 124;
      case 209: return 119;
      case 210: return 8;
      case 211: return 208;
      case 212: return 230;
      case 213: return 171;
      case 214: return 47;
      case 215: return 161;
      case 216: return 46;
      case 217: return 39;
      case 218: return 31;
      case 219: return 116;
      case 220: return 38;
      case 221: return 204;
      case 222: return 234;
      case 223: return 239;
      case 224: return 3;
      case 225: return 155;
      case 226: return 137;
      case 227: return 60;
      case 228: return 180;
      case 229: return 113;
      case 230: return 159;
      case 231: return 59;
      case 232: return 32;
      case 233: return 104;
      case 234: return 100;
      case 235: return 34;
      case 236: return 140;
      case 237: return 7;
      case 238: return 173;
      case 239: return 158;
      case 240: return 22;
      case 241: return 149;
      case 242: return 17;
      case 243: return 170;
      case 244: return 136;
      case 245: return 242;
      case 246: return 50;
      case 247: return 174;
      case 248: return 209;
      case 249: return 35;
      case 250: return 191;
      case 251: return 93;
      case 252: return 160;
      case 253: return 178;
      case 254: return 240;
      default: return 135;
    }
  }

  /**
   * Throws any Throwable, checked or not, without declaring it: T is inferred as RuntimeException
   * at each call site and the cast is erased, so the original object is thrown unchanged and the
   * RuntimeException return type lets callers write throw rethrow(t) although the method never
   * returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
