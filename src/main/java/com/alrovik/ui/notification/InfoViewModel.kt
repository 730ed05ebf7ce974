/*
 * Sends a user's notification settings to NotificationRepo and exposes the result as LiveData.
 * executeUpdateAccount stores each setting in its own MutableLiveData and then fires a trigger.
 * lvUpdateAccount maps that trigger through switchMap to callUpdateAccount, which reads the stored
 * values and returns the repository's result. The request runs only while lvUpdateAccount has an
 * active observer.
 */
package com.alrovik.ui.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.alrovik.data.Resource
import com.alrovik.data.network.repo.NotificationRepo
import com.alrovik.ui.base.BaseViewModel
import com.alrovik.ui.utils.toNonNullString
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.json.JSONObject

@HiltViewModel
class InfoViewModel @Inject constructor(private val infoRepo: NotificationRepo) : BaseViewModel<InfoNavigator>() {

    /**
     * Trigger for the update call; switchMap ignores its value and reacts only to each assignment.
     */
    private val _tagUpdateAccount = MutableLiveData<Boolean>()

    private val _order_place= MutableLiveData<String>()
    private val _order_accept= MutableLiveData<String>()
    private val _order_reject= MutableLiveData<String>()
    private val _order_delivered= MutableLiveData<String>()
    private val _book_table= MutableLiveData<String>()
    private val _book_status= MutableLiveData<String>()
    private val _important_update= MutableLiveData<String>()
    private val _nopaginate= MutableLiveData<String>()
    private val _userId= MutableLiveData<String>()


    /**
     * Each trigger replaces the previous repository source, so only the latest request's result is
     * delivered.
     */
    val lvUpdateAccount: LiveData<Resource<JSONObject>> =
        _tagUpdateAccount.switchMap {
            callUpdateAccount()
        }

    fun executeUpdateAccount(userId: String,
                             order_place: String,
                             order_accept: String,
                             order_reject: String,
                             order_delivered: String,
                             book_table: String,
                             book_status: String,
                             important_update: String,) {

        // These must be set before the trigger below, because switchMap reads them when it fires;
        // setting value must happen on the main thread.
        _userId.value = userId
        _order_place.value = order_place
        _order_accept.value = order_accept
        _order_reject.value = order_reject
        _order_delivered.value = order_delivered
        _book_table.value = book_table
        _book_status.value = book_status
        _important_update.value = important_update

        // Assigning true again still emits, so repeated calls send repeated requests.
        _tagUpdateAccount.value = true
    }

    private fun callUpdateAccount() : LiveData<Resource<JSONObject>> {

        // LiveData values are nullable, so each one goes through toNonNullString before reaching
        // the repository.
        return infoRepo.callUpdateSetting(
            toNonNullString(_userId.value),
            toNonNullString(_order_place.value),
            toNonNullString(_order_accept.value),
            toNonNullString(_order_reject.value),
            toNonNullString(_order_delivered.value),
            toNonNullString(_book_table.value),
            toNonNullString(_book_status.value),
            toNonNullString(_important_update.value),
        )

    }







}
