package viewmodel

import androidx.lifecycle.ViewModel

/** The research screen's activity-wide view model; the screen keeps no state in it yet. */
class SharedViewModel : ViewModel()
