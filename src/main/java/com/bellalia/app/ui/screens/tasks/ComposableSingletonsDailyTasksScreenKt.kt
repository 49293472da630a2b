package com.bellalia.app.ui.screens.tasks

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances used by the daily tasks screen.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$DailyTasksScreenKt` {
    /**
     * The first argument is the group key; each lambda keeps its own distinct key so composition
     * can tell them apart.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(934711747, false, DailyTasksScreenLambda1) as Function2<Composer, Int, Unit>

    /**
     * Takes the caller's ColumnScope as receiver, so its body can use column-only modifiers.
     */
    internal val lambda_2: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(265076404, false, DailyTasksScreenLambda2) as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * Runs as a lazy list item, with LazyItemScope as receiver.
     */
    internal val lambda_3: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-943284295, false, DailyTasksScreenLambda3) as Function3<LazyItemScope, Composer, Int, Unit>
}
