// Stand-in for the backend protocol's UI control model (a control the backend describes and the
// client shows).
package com.jetbrains.ide.model.uiautomation

open class BeControl
