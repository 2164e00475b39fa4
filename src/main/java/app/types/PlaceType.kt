/*
 * Place kinds. Gson maps each constant to and from its lowercase JSON name.
 */
package app.types

import com.google.gson.annotations.SerializedName

enum class PlaceType {
    @SerializedName("forest") FOREST,
    @SerializedName("school") SCHOOL,
    @SerializedName("hospital") HOSPITAL,
    @SerializedName("farm") FARM,
    @SerializedName("beehives") BEEHIVES
}
