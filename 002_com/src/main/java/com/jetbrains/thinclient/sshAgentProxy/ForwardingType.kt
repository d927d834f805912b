package com.jetbrains.thinclient.sshAgentProxy

/** Where the forwarded agent's keys come from: the user's running agent, or one key file. */
enum class ForwardingType { LocalAgent, SpecifiedKey }
