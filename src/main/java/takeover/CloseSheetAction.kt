package takeover

/** A close button of the takeover sheet (kind 0 on the last page, kind 1 when there is nothing to show): closes it. */
class CloseSheetAction(private val sheet: TakeoverSheetFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
    }
}
