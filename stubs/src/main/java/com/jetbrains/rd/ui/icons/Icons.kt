// Stand-in for the remote-dev platform's icons sent by the backend: an icon model shown as a Swing icon.
package com.jetbrains.rd.ui.icons

import com.jetbrains.rd.ide.model.IconModel
import javax.swing.Icon
import javax.swing.ImageIcon

fun IconModel.fromModel(): Icon = ImageIcon(image)
