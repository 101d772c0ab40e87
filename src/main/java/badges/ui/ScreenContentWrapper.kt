/*
 * Two composable pass-throughs: one hands its activity, view model and four callbacks unchanged to
 * BadgesContent, the other forwards its transition arguments unchanged to a_2.c.
 */
package badges.ui

import a.a_2
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.account.UserViewModel2
import data.BadgeData
import u.b0_2

@Composable
public fun ScreenContentWrapper(
	activity: Activity,
	viewModel: UserViewModel2,
	onPrimaryAction: () -> Unit,
	onBadgeClick: (BadgeData) -> Unit,
	onSecondaryAction: () -> Unit,
	onTertiaryAction: () -> Unit
) {
	// The three () -> Unit callbacks are passed by position, so swapping two of them still
	// compiles but wires each click to another action.
	BadgesContent(activity, viewModel, onPrimaryAction, onBadgeClick, onSecondaryAction, onTertiaryAction)
}

@Composable
public fun TransitionContentWrapper(
	transition: b0_2,
	modifier: Modifier,
	transitionSpec: Function1<*, *>,
	contentAlignment: Alignment,
	contentKey: Function1<*, *>,
	content: W.b_2
) {
	a_2.c(transition, modifier, transitionSpec, contentAlignment, contentKey, content)
}
