package app.viewmodel.vessel

import androidx.lifecycle.ViewModel

/**
 *filename: EmptyViewModel
 */
class EmptyViewModel:ViewModel() {

}
