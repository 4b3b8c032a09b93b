package com.norlaria.bluelight

import kotlinx.coroutines.CoroutineScope

/**
 * Passes both DAOs of the database to the seed callback; the block that SeedCallback launches.
 */
internal class DatabaseSeeder(private val database: MyDatabase, private val callback: MyDatabase.SeedCallback) : suspend (CoroutineScope) -> Unit {

	override suspend operator fun invoke(creationScope: CoroutineScope) {
		// Data rows are seeded before timer rows; a throw from the first skips the second.
		callback.seedDataDao(database.getDataDao())
		callback.seedTimerDao(database.getTimerDao())
	}
}
