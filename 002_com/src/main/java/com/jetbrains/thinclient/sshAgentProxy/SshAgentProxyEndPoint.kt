/*
 * Answers remote SSH agent requests, listing identities and signing data, that arrive through the
 * client session protocol model. When an app session starts, handlers for both calls are
 * registered on a background scheduler, and the forwarding-enabled setting is mirrored into the
 * model and kept in sync through a message bus subscription. Each request goes through
 * configureConnectionWithUserNotification, which reuses stored parameters that pass validation or
 * else asks the user in a modal dialog, and then createConnectionFromParams. Every failure turns
 * into a notification plus an empty or failure result. Log and notification texts come from a
 * companion string table decoded on first use.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.NlsContexts
import com.intellij.openapi.ui.DialogWrapper
import com.intellij.platform.split.connection.impl.ConnectionFlowService
import com.intellij.ssh.SshConnectionService
import com.intellij.util.application
import com.intellij.util.text.nullize
import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.SshAgentProxyModel
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.codeWithMe.model.sshAgentProxyModel
import com.jetbrains.rd.framework.createBackgroundScheduler
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import com.jetbrains.thinclient.sshAgentProxy.state.SshAgentForwardingSettings
import com.jetbrains.thinclient.sshAgentProxy.ui.SshAuthRequestDialog
import java.io.File
import java.nio.file.Path
import kotlin.io.path.notExists
import kotlinx.coroutines.CoroutineScope

class SshAgentProxyEndPoint(
  private val coroutineScope: CoroutineScope,
) : ClientSessionListener {

  /**
   * Lazy, so the ask-pass support and the connector are built only the first time a specified key
   * is used; the one instance is then shared by every later SpecifiedKey request.
   */
  private val isolatedAgentConnector by lazy {
    val askPassSupport = IsolatedSshAgentConnector.createIdeaAskPassSupport()
    IsolatedSshAgentConnector.createConnector(askPassSupport) {
      // Passed as a lambda, so the directory is only computed when the connector invokes it.
      MsysSshAgentBinariesLocator.msysSshAgentDirectory.toFile()
    }
  }

  /**
   * Returns null when the SshConnectionService factory yields no connector pair, after an
   * information notification; callers treat null as "no connection". Only the pair's first element
   * is wrapped into the proxy; the second is just logged at trace level.
   */
  private fun getSshAgentConnection(): SshAgentConnection? {
    // Long.toInt keeps only the low 32 bits; the value serves only as the key argument for this
    // method's decryptString calls.
    val key = 9469442804460L.toInt()
    val connectorPair = SshConnectionService.getInstance().agentProxyConnectorFactory.get()
    return if (connectorPair != null) {
      if (logger.isTraceEnabled) {
        logger.trace(decryptString(-960086284, 960098399, key) + connectorPair.second)
      }
      SshAgentConnectionOverProxy(AgentProxy(connectorPair.first))
    } else {
      if (logger.isDebugEnabled) {
        logger.debug(decryptString(-960086281, 960096288, key))
      }
      notify(PlatformFrontendSplitBundle.message(decryptString(-960086282, 960077483, key)),
             NotificationType.INFORMATION)
      null
    }
  }

  /**
   * The scheduler is bound to the session lifetime, so both request handlers run off the UI thread
   * and stop when the session ends.
   */
  override fun appSessionInitialized(lifetime: Lifetime, session: ClientAppSession) {
    val scheduler = createBackgroundScheduler(lifetime, this::class.java.name)
    val sshAgentProxyModel = session.protocol.sshAgentProxyModel

    sshAgentProxyModel.initCallbacks(scheduler)

    // Initialize enabled state
    val isEnabled = SshAgentForwardingSettings.getInstance().forwardingEnabled
    sshAgentProxyModel.enabled.set(isEnabled)

    // Subscribe to settings changes
    application.messageBus.connect(lifetime.createNestedDisposable())
      .subscribe(SshAgentForwardingSettingsListener.TOPIC) {
        sshAgentProxyModel.enabled.set(it)
      }
  }

  /**
   * Both handlers may block inside configureConnectionWithUserNotification while a dialog is open
   * on the UI thread, which works because they run on the background scheduler.
   */
  private fun SshAgentProxyModel.initCallbacks(scheduler: IScheduler) {
    requestIdentities.set(null, scheduler) { lifetime, req ->
      val key = 92434754390670L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(decryptString(-1531756918, 1531758205, key))
      }
      val agentConnection = configureConnectionWithUserNotification(operationComment = decryptString(-1531756919, -1531764162, key),
                                                                    requesterProcess = req.requesterProcess)
      // Null covers disabled forwarding, a declined dialog and a failed connection; the remote
      // side gets an empty list instead of an error.
      if (agentConnection == null) {
        return@set RdTask.fromResult(emptyList())
      }
      try {
        val result = agentConnection.requestIdentities(req)

        return@set RdTask.fromResult(result)
      }
      catch (e: Throwable) {
        notify(PlatformFrontendSplitBundle.message(decryptString(-1531756920, 1531770922, key),
                                                   e.message ?: decryptString(-1531756923, -1531757559, key)),
               NotificationType.WARNING)
        logger.warn(decryptString(-1531756873, -1531746463, key), e)
        return@set RdTask.fromResult(emptyList())
      }
    }
    // The full argument is written to the trace log before anything else happens.
    signRequest.set(null, scheduler) { lifetime, arg ->
      val key = 52065171036357L.toInt()
      if (logger.isTraceEnabled) {
        logger.trace(decryptString(1577463039, -1577463646, key) + arg)
      }
      val agentConnection = configureConnectionWithUserNotification(operationComment = decryptString(1577463032, -1577469169, key),
                                                                    requesterProcess = arg.requesterProcess)
      if (agentConnection == null) {
        return@set RdTask.fromResult(FailureSignRequestResult())
      }
      try {
        val result = agentConnection.sign(arg)
        if (logger.isTraceEnabled) {
          logger.trace(decryptString(1577463033, 1577455940, key))
        }
        // As the last expression of the try, this value becomes the lambda result, like the
        // explicit return@set in requestIdentities.
        RdTask.fromResult(result)
      }
      catch (e: Throwable) {
        notify(PlatformFrontendSplitBundle.message(decryptString(1577463034, -1577454114, key),
                                                   e.message ?: decryptString(1577462990, 1577463362, key)),
               NotificationType.WARNING)
        logger.warn(decryptString(1577463035, 1577471188, key), e)
        RdTask.fromResult(FailureSignRequestResult())
      }
    }
  }

  /**
   * Returns null when forwarding is disabled or the dialog is declined. Stored session parameters
   * skip the dialog only if isConnectionParametersValid accepts them.
   */
  private fun configureConnectionWithUserNotification(
    operationComment: String,
    requesterProcess: SshRequesterProcessInfo,
  ): SshAgentConnection? {
    val key = 91006859088567L.toInt()
    val forwardingSettings = SshAgentForwardingSettings.getInstance()
    if (!forwardingSettings.forwardingEnabled) {
      if (logger.isTraceEnabled) {
        logger.trace(decryptString(797075113, 797071595, key))
      }
      return null
    }
    var isAccepted = false

    val connectionService = ConnectionFlowService.getInstance()
    // This check only adds a trace message; it does not change the flow.
    if (connectionService.originalUrl == null) {
      if (logger.isTraceEnabled) {
        logger.trace(decryptString(797075110, 797067869, key))
      }
    }

    // The dialog mutates this same object through applyChangesToState, and that object is what
    // gets stored and used below.
    val lastAuthState = forwardingSettings.lastDialogAuthState ?: AuthDialogState()
    val sessionParams = forwardingSettings.connectionParams
    if (sessionParams != null && isConnectionParametersValid(connectionParams = sessionParams)) {
      if (logger.isTraceEnabled) {
        logger.trace(decryptString(797075111, -797071417, key) + sessionParams)
      }
      return createConnectionFromParams(sessionParams)
    }
    else {
      if (logger.isTraceEnabled) {
        logger.trace(decryptString(797075108, -797073251, key))
      }
      // invokeAndWait blocks the request thread until the dialog closes; isAccepted is a captured
      // var because the answer is needed after the lambda returns.
      application.invokeAndWait {
        val dialogPane = SshAuthRequestDialog(coroutineScope, lastAuthState, requesterProcess)
        val result = dialogPane.show()
        isAccepted = result == DialogWrapper.OK_EXIT_CODE
        if (isAccepted) {
          dialogPane.applyChangesToState()
        }
      }
      if (isAccepted) {
        // Only AllowForSession copies the chosen parameters into currentSessionParams;
        // AllowForThisRequest stores the dialog state and leaves session parameters untouched.
        forwardingSettings.lastDialogAuthState = lastAuthState
        when (lastAuthState.accessType) {
          ProvideAccessType.AllowForThisRequest -> {
            if (logger.isTraceEnabled) {
              logger.trace(decryptString(797075106, 797060556, key))
            }
          }
          ProvideAccessType.AllowForSession -> {
            forwardingSettings.currentSessionParams = lastAuthState.connectionParams
          }
        }
      }
      else {
        if (logger.isDebugEnabled) {
          logger.debug("$operationComment${decryptString(797075109, -797079195, key)}")
        }
        return null
      }
    }

    // Reached only after acceptance, using the parameters the dialog just applied.
    return createConnectionFromParams(lastAuthState.connectionParams)
  }

  /**
   * Each branch catches its own failure, notifies and returns null from the function; for
   * LocalAgent, getSshAgentConnection can also return null without throwing.
   */
  private fun createConnectionFromParams(connectionParams: ConnectionParams): SshAgentConnection? {
    val key = 106234700209813L.toInt()
    return when (connectionParams.forwardingType) {
      ForwardingType.LocalAgent -> {
        try {
          getSshAgentConnection()
        }
        catch (e: Throwable) {
          logger.warn(decryptString(-1315837311, -1315858942, key), e)
          notify(PlatformFrontendSplitBundle.message(decryptString(-1315837310, -1315857399, key),
                                                     e.message ?: decryptString(-1315837309, 1315838861, key)),
                 NotificationType.INFORMATION)
          return null
        }
      }
      ForwardingType.SpecifiedKey -> {
        try {
          // Clearing first matters because the connector is shared: without it, keys added by
          // earlier requests would still be offered.
          isolatedAgentConnector.clearKeys()
          isolatedAgentConnector.addSshKey(File(connectionParams.resolvedKeyPath))
          SshAgentConnectionOverProxy(AgentProxy(isolatedAgentConnector))
        }
        catch (e: Throwable) {
          logger.warn(decryptString(-1315837284, 1315838433, key), e)
          notify(PlatformFrontendSplitBundle.message(decryptString(-1315837283, 1315846573, key),
                                                     e.message ?: decryptString(-1315837282, -1315837934, key)),
                 NotificationType.INFORMATION)
          return null
        }
      }
    }
  }

  /**
   * Group id and title are decoded from the string table; passing null means no project is
   * attached to the notification.
   */
  private fun notify(
    @NlsContexts.NotificationContent message: String,
    type: NotificationType,
  ) {
    val key = 90058623626172L.toInt()
    val notification = Notification(decryptString(1749376950, 1749366808, key),
                                    PlatformFrontendSplitBundle.message(decryptString(1749376945, 1749384257, key)),
                                    message,
                                    type)
    notification.notify(null)
  }

  /**
   * Only SpecifiedKey parameters are checked; any other forwarding type is always valid. Example:
   * filePath "  " becomes null through nullize(true), so autodetectedKeyPath is tried; if that is
   * null or blank the result is false, and if it names a missing file the result is also false.
   */
  private fun isConnectionParametersValid(connectionParams: ConnectionParams): Boolean {
    val key = 132074689164820L.toInt()
    if (logger.isTraceEnabled) {
      logger.trace(decryptString(149815832, 149816965, key) + connectionParams)
    }
    if (connectionParams.forwardingType == ForwardingType.SpecifiedKey) {
      val keyPath = (connectionParams.filePath.nullize(true) ?: connectionParams.autodetectedKeyPath)
      if (keyPath.isNullOrBlank()) {
        if (logger.isTraceEnabled) {
          logger.trace(decryptString(149815835, 149844702, key) + connectionParams)
        }
        return false
      }
      if (Path.of(keyPath).notExists()) {
        if (logger.isTraceEnabled) {
          logger.trace(decryptString(149815829, -149826252, key) + keyPath)
        }
        return false
      }
    }
    if (logger.isTraceEnabled) {
      logger.trace(decryptString(149815828, 149831426, key))
    }
    return true
  }

  companion object {
    /**
     * Cycled by chunk position (j % 7) and combined with the block key when unpacking.
     */
    private val chunkMask = intArrayOf(83, 91, 41, 66, 42, 22, 55)

    /**
     * Indexed by the low byte of an entry's first char to give the shift subtracted from both
     * starting keys in decryptString.
     */
    private val shiftTable = intArrayOf(
      220, 192, 127, 247, 36, 151, 136, 137, 242, 120, 190, 88, 200, 195, 102, 8,
      75, 210, 149, 133, 74, 228, 66, 202, 107, 33, 179, 150, 222, 204, 105, 1,
      246, 194, 180, 255, 168, 160, 92, 148, 155, 0, 64, 45, 108, 38, 167, 63,
      20, 4, 86, 117, 77, 19, 124, 244, 252, 159, 25, 185, 214, 115, 250, 131,
      98, 161, 83, 100, 193, 93, 223, 71, 215, 152, 106, 231, 253, 235, 70, 3,
      129, 212, 128, 78, 72, 172, 87, 233, 118, 90, 163, 243, 81, 122, 224, 177,
      174, 146, 28, 217, 47, 76, 187, 143, 46, 79, 95, 184, 29, 219, 189, 97,
      211, 237, 140, 251, 145, 67, 99, 230, 125, 123, 176, 188, 135, 37, 147, 121,
      101, 68, 12, 23, 30, 225, 84, 82, 183, 112, 80, 18, 32, 51, 22, 165,
      201, 164, 154, 205, 199, 91, 14, 53, 239, 142, 191, 62, 173, 182, 39, 254,
      48, 85, 213, 166, 169, 13, 144, 65, 209, 227, 119, 132, 196, 111, 31, 248,
      55, 186, 203, 7, 58, 50, 153, 96, 103, 114, 171, 207, 178, 141, 175, 21,
      10, 240, 229, 221, 130, 44, 249, 104, 9, 156, 69, 157, 158, 40, 52, 94,
      116, 138, 59, 226, 232, 24, 73, 56, 139, 54, 170, 110, 109, 206, 216, 42,
      234, 134, 11, 241, 126, 41, 181, 49, 198, 197, 236, 27, 218, 238, 245, 43,
      6, 60, 61, 113, 15, 35, 89, 17, 2, 162, 26, 34, 5, 57, 208, 16,
    )

    /**
     * Declared before notificationGroupId and unknownError because Kotlin initializes companion
     * properties in order, and those two call decryptString, which needs both tables ready.
     */
    private val encryptedStrings: Array<String?> = unpackStrings()

    /**
     * One cache slot per table entry; a computed slot must stay below 43.
     */
    private val decryptedStrings = arrayOfNulls<String>(43)

    private val notificationGroupId = decryptString(973349166, 973371514, 35786640872734L.toInt())

    private val unknownError = decryptString(973349165, -973346620, 35786640872734L.toInt())

    private val logger = logger<SshAgentProxyEndPoint>()

    // Builds the encoded string table from two packed blocks of length-prefixed chunks
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(43)
      var count = 0
      // count is not reset between blocks, so the second block fills slots after the first.
      for ((packed, blockKey) in listOf("" to 34, "" to 19)) {
        var pos = -1
        // The first chunk has a fixed length of 14; each later length is the code of the char
        // right after the previous chunk. Example: read [0,14), pos becomes 14, length is
        // packed[14].code, then pos++ gives 15 and the next chunk is [15, 15+length).
        var chunkLength = 14
        while (true) {
          pos++
          val chars = packed.substring(pos, pos + chunkLength).toCharArray()
          for (j in chars.indices) {
            // j restarts at 0 for every chunk, so the mask cycle restarts too.
            chars[j] = (chars[j].code xor (blockKey xor chunkMask[j % 7])).toChar()
          }
          strings[count++] = String(chars).intern()
          pos += chunkLength
          if (pos >= packed.length) {
            break
          }
          chunkLength = packed[pos].code
        }
      }
      return strings
    }

    // Decodes one entry of the string table and caches the result
    private fun decryptString(id: Int, seed: Int, key: Int): String {
      // Only the low 16 bits of the combined value are kept as the slot index.
      val slot = (id xor key xor 0x7419) and 0xffff
      // A cache hit returns early, so each slot is decoded at most once per successful call.
      decryptedStrings[slot]?.let { return it }
      val chars = encryptedStrings[slot]!!.toCharArray()
      val shift = shiftTable[chars[0].code and 0xff]
      val mixed = seed xor key
      // Both starting keys come from seed xor key, low byte for even positions and second byte for
      // odd ones, minus the shift and wrapped into 0..255; example: 10 - 30 = -20 becomes 236.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // Even and odd positions use separate rolling keys, so each char depends on the earlier
      // chars of the same parity.
      for (j in chars.indices) {
        if (j % 2 == 0) {
          chars[j] = (chars[j].code xor evenKey).toChar()
          // ushr 3 or shl 5 masked to 0xff is an 8-bit rotate right by 3 (1 becomes 32), then it
          // is mixed with the char just decoded, since chars[j] already holds the output.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
        }
        else {
          chars[j] = (chars[j].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
        }
      }
      val result = String(chars).intern()
      decryptedStrings[slot] = result
      return result
    }
  }
}
