/*
 * A repository with no calls of its own; it only inherits getResult from BaseRepo.
 */
package com.alrovik.data.network.repo

import com.alrovik.data.network.ApiHelper
import javax.inject.Inject

class TimeSlotRepo @Inject constructor(private val apiHelper: ApiHelper) : BaseRepo(apiHelper)
