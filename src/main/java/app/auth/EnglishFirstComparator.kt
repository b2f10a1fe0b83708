package app.auth

import com.pelnora.melvovan.data.model.MultipleProfile

// Non-EN profiles sort before EN ones, since false compares below true
class EnglishFirstComparator : Comparator<MultipleProfile> {
    /**
     * Profiles with the same EN result compare as 0, and sortedWith is stable, so their order is
     * kept.
     */
    override fun compare(o1: MultipleProfile, o2: MultipleProfile): Int =
        compareValues((o1.userType == "EN"), (o2.userType == "EN"))
}
