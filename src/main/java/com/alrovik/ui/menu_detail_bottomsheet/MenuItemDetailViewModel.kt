/*
 * Loads one menu item's details. executeMenuItemDetail stores the id and then fires a trigger, and
 * the switchMap on that trigger asks the repository for the item, exposing its result as LiveData.
 */
package com.alrovik.ui.menu_detail_bottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.model.Menu
import com.alrovik.data.network.repo.MenuDetailRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MenuItemDetailViewModel @Inject constructor(private val menuRepo: MenuDetailRepo) :
    BaseViewModel<MenuItemDetailNavigator>() {

    private val _tagGetMenuDetails = MutableLiveData<Boolean>()
    private val _menuItemId = MutableLiveData<String>()

    val lvGetMenuItemDetail: LiveData<Event<Resource<Menu>>> =
        _tagGetMenuDetails.switchMap {
            callGetPostcode()
        }

    fun executeMenuItemDetail(menuItemId: String) {
        _menuItemId.value = menuItemId
        _tagGetMenuDetails.value = true
    }

    private fun callGetPostcode(): LiveData<Event<Resource<Menu>>> {
        // The id is set before the trigger in executeMenuItemDetail. Because of that order, the
        // value is present by the time switchMap calls this.
        return menuRepo.callGetMenuItemDetails(_menuItemId.value!!)
    }
}
