// Stand-in for Compose UI's focus owner (FocusOwnerImpl) as focus search code names it: the root focus target (f)
// a search must not land on.
package androidx.compose.ui.focus

import focus.FocusTarget

class b_2(@JvmField val f: FocusTarget)
