package com.jetbrains.thinclient.sshAgentProxy

/** How long an access the user allows lasts: this request only, or the rest of the session. */
enum class ProvideAccessType { AllowForThisRequest, AllowForSession }
