/*
 * Builds a polymorphic serializer for BaseUser that pairs each subclass with its hand-written
 * serializer by array position. Each subclass descriptor's serial name becomes the type
 * discriminator in encoded data.
 */
package users

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object BaseUserSerializer {

    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<BaseUser> = SealedClassSerializer(
        "run.letseat.app.model.users.BaseUser",
        BaseUser::class,
        arrayOf(
            IncompleteSelfUser::class,
            SelfUser::class,
            SelfUser::class,
            User::class,
        ),
        arrayOf(
            IncompleteSelfUserSerializer,
            SelfUserSerializer,
            SelfUserSerializer,
            UserSerializer
        )
    )
}
