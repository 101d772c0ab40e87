package alertui

import alerts.AlertModel

/** The alert's OK button (kind 1): hides the alert. */
class AlertDismiss(private val model: AlertModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        model.visible.value = false
    }
}
