/*
 * Turns three ApiHelper calls into LiveData streams that run on the IO dispatcher: the cuisine
 * list, a postcode lookup and a multipart partner sign-up. Each stream emits loading first, runs
 * the call through getResult and maps the resulting Status to a success or error Resource. The
 * first two wrap every value in an Event, while the sign-up emits bare Resources. The sign-up
 * builds its file parts from the BecomePartner fields and uses getMimeType to set each part's
 * media type. Exceptions are caught and printed, and the stream then emits nothing more.
 */
package com.alrovik.data.network.repo

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alrovik.data.Resource
import com.alrovik.data.Status
import com.alrovik.data.model.BecomePartner
import com.alrovik.data.model.Cuisine
import com.alrovik.data.model.Postcode
import com.alrovik.data.model.User
import com.alrovik.data.network.ApiHelper
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.Event
import com.alrovik.ui.utils.toNonNullString
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Locale
import javax.inject.Inject

/**
 * The injected ApiHelper is kept for the calls below and is also passed to BaseRepo.
 */
class BecomePartnerRepo @Inject constructor(
    private val apiHelper: ApiHelper
) : BaseRepo(apiHelper) {

    /**
     * The first loading value lets observers show progress before the network call starts.
     */
    fun callFetchCuisineApi(): LiveData<Event<Resource<List<Cuisine>>>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(
                    Event(Resource.loading(data = null))
                )
                // getResult returns a Resource, and its status picks one of the three branches
                // below.
                val response = getResult { apiHelper.callFetchCuisineApi() }
                // A LOADING status emits loading again. Any status other than LOADING or SUCCESS
                // becomes an error that carries the message, made non-null by toNonNullString,
                // along with the data and the code.
                when (response.status) {
                    Status.LOADING -> {
                        emit(
                            Event(Resource.loading(data = null))
                        )
                    }
                    Status.SUCCESS -> {
                        emit(
                            Event(Resource.success(response.data))
                        )
                    }
                    else -> {
                        emit(
                            Event(
                                Resource.error(
                                    response.message.toNonNullString(),
                                    response.data,
                                    response.code,
                                )
                            )
                        )
                    }
                }
            } catch (exception: Exception) {
                // If the call throws after the first emit, observers keep loading as their last
                // value.
                exception.printStackTrace()
            }
        }
    }

    /**
     * Has the same emit order and status mapping as the cuisine fetch, and passes postcode to the
     * API unchanged.
     */
    fun callSearchPostCodeApi(postcode: String): LiveData<Event<Resource<Postcode>>> =
        liveData(Dispatchers.IO) {
            try {
                emit(
                    Event(Resource.loading(data = null))
                )
                val response = getResult { apiHelper.callSearchPostCodeApi(postcode) }
                when (response.status) {
                    Status.LOADING -> {
                        emit(
                            Event(Resource.loading(data = null))
                        )
                    }
                    Status.SUCCESS -> {
                        emit(
                            Event(Resource.success(response.data))
                        )
                    }
                    else -> {
                        emit(
                            Event(
                                Resource.error(
                                    response.message.toNonNullString(),
                                    response.data,
                                    response.code,
                                )
                            )
                        )
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

    /**
     * Unlike the other two streams, values here are not wrapped in Event. The parts are built
     * before anything is emitted, so a failure while building them leaves the stream with no value
     * at all.
     */
    fun callBecomePartnerApi(becomePartner: BecomePartner): LiveData<Resource<User>> =
        liveData(Dispatchers.IO) {
            try {
                // A logo file gives a part named by the file's name, typed from its extension. A
                // null logo still sends a "logo" part with an empty file name and an empty body,
                // so the field is always present. If the MIME type is unknown, toMediaTypeOrNull
                // yields null and the body carries no content type.
                val logo: MultipartBody.Part = becomePartner.logo?.run {
                    MultipartBody.Part.createFormData(
                        "logo",
                        name,
                        asRequestBody(this@BecomePartnerRepo.getMimeType(Uri.fromFile(this))
                            ?.toMediaTypeOrNull()
                        ))
                } ?: run { MultipartBody.Part.createFormData("logo", "", "".toRequestBody(
                    MultipartBody.FORM)) }
                // No menu images (null or empty list) are sent as a null array
                val menuImage: Array<MultipartBody.Part?>? = becomePartner.menu_images?.takeIf { it.size > 0 }?.run {
                    // The array has one slot per list entry. A null entry stays a null slot, so
                    // [fileA, null] becomes [part for fileA, null], all under the repeated name
                    // "menu_image[]".
                    val firstImage = arrayOfNulls<MultipartBody.Part>(size)
                    for (i in indices) {
                        firstImage[i] = this[i]?.run {
                            MultipartBody.Part.createFormData(
                                "menu_image[]",
                                name,
                                asRequestBody(this@BecomePartnerRepo.getMimeType(Uri.fromFile(this))
                                    ?.toMediaTypeOrNull()
                                )
                            )
                        }
                    }
                    firstImage
                } ?: run { null }
                // Loading is emitted only after both sets of parts have been built.
                emit(Resource.loading(data = null))
                val response = getResult {
                    // Both address fields join building number and street, for example "12, High
                    // Street". Both city fields are sent as empty strings.
                    apiHelper.callBecomePartnerApi(
                        menu_image = menuImage,
                        logo = logo,
                        restaurant_name = becomePartner.restaurant_name.toNonNullString().toRequestBody(),
                        restaurant_address = "${becomePartner.building_no.toNonNullString()}, ${becomePartner.postcode?.street.toNonNullString()}".toRequestBody(),
                        restaurant_city = "".toRequestBody(),
                        restaurant_postcode = becomePartner.restaurant_postcode.toNonNullString().toRequestBody(),
                        first_name = becomePartner.first_name.toNonNullString().toRequestBody(),
                        surname = becomePartner.surname.toNonNullString().toRequestBody(),
                        email = becomePartner.email.toNonNullString().toRequestBody(),
                        phone = becomePartner.phone.toNonNullString().toRequestBody(),
                        restaurant_cuisine = becomePartner.restaurant_cuisine.toNonNullString().toRequestBody(),
                        no_of_location = becomePartner.no_of_location.toNonNullString().toRequestBody(),
                        deliver = becomePartner.deliver.toNonNullString().toRequestBody(),
                        company_type = becomePartner.company_type.toNonNullString().toRequestBody(),
                        payment = becomePartner.payment.toNonNullString().toRequestBody(),
                        company_name = becomePartner.company_name.toNonNullString().toRequestBody(),
                        company_first_address = "${becomePartner.company_buldingno.toNonNullString()}, ${becomePartner.comapnyPostcode?.street.toNonNullString()}".toRequestBody(),
                        company_city = "".toRequestBody(),
                        company_postcode = becomePartner.company_postcode.toNonNullString().toRequestBody()
                    )
                }
                // Uses the same status mapping as the other streams, with the User data passed
                // through on success.
                when (response.status) {
                    Status.LOADING -> {
                        emit(Resource.loading(data = null))
                    }
                    Status.SUCCESS -> {
                        emit(Resource.success(response.data))
                    }
                    else -> {
                        emit(
                            Resource.error(
                                response.message.toNonNullString(),
                                response.data,
                                response.code,
                            )
                        )
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

    /**
     * Content URIs are resolved through the application's ContentResolver. Any other scheme falls
     * back to the extension in the URI string, lowercased in the default locale before the lookup.
     * This class passes only Uri.fromFile values, which use the file scheme, so its calls take the
     * extension path. For example, ".../Logo.PNG" gives "png", which maps to "image/png".
     */
    fun getMimeType(uri: Uri): String? {
        val mimeType: String? = if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cr: ContentResolver = Application.instance.contentResolver
            cr.getType(uri)
        } else {
            // A name with no readable extension gives an empty extension, and the lookup then
            // returns null.
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                fileExtension.lowercase(Locale.getDefault())
            )
        }
        // Null means the type could not be found, and callers then send the part without a media
        // type.
        return mimeType
    }
}
