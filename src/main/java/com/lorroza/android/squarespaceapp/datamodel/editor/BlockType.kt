/*
 * Defines the editor block types, each pairing the numeric type code found in block JSON with a
 * string resource for its title. The companion's fromValue turns a code back into a constant by
 * scanning every constant, and falls back to WEBSITE_COMPONENT for any code with no match. The
 * codes skip 15, 34 to 40 and 64, so any of those also resolves to the fallback. The order of
 * declaration is not numeric (COLLECTION_LINK, code 12, comes second), and lookups do not depend
 * on it.
 */
package com.lorroza.android.squarespaceapp.datamodel.editor

import androidx.annotation.StringRes
import com.lorroza.android.squarespaceapp.R

/**
 * Enum mapping block types to their string resource ids
 */
enum class BlockType(
    val value: Int,
    @StringRes val resId: Int
) {
    /**
     * Each code must stay unique, because fromValue returns the first constant whose code matches
     * and would hide any later duplicate.
     */
    NAVIGATION(1, R.string.block_type_title_navigation),
    COLLECTION_LINK(12, R.string.block_type_title_collection_link),
    HTML(2, R.string.add_block_type_text),
    LOGO(3, R.string.block_type_title_logo),
    MAP(4, R.string.block_type_title_map),
    IMAGE(5, R.string.block_type_title_image),
    TWITTER(6, R.string.block_type_title_twitter),
    JOURNAL(7, R.string.block_type_title_journal),
    GALLERY(8, R.string.block_type_title_gallery),
    FORM(9, R.string.block_type_title_form),
    GEO(10, R.string.block_type_title_geo),
    INDEX(11, R.string.block_type_title_index),
    LINK(13, R.string.block_type_title_link),
    TAGCLOUD(14, R.string.block_type_title_tag_cloud),
    COMMENTS(16, R.string.block_type_title_comments),
    FOLDER(17, R.string.block_type_title_folder),
    MENU(18, R.string.block_type_title_menu),
    SOCIAL_LINKS(19, R.string.block_type_title_social_account_links),
    SUMMARY(20, R.string.block_type_title_summary),
    SPACER(21, R.string.block_type_title_spacer),
    EMBED(22, R.string.block_type_title_embed),
    CODE(23, R.string.block_type_title_code),
    FOURSQUARE(24, R.string.block_type_title_foursquare),
    INSTAGRAM(25, R.string.block_type_title_instagram),
    CALENDAR(26, R.string.block_type_title_calendar),
    POSTS_BY_AUTHOR(27, R.string.block_type_title_posts_by_author),
    POSTS_BY_TAG(28, R.string.block_type_title_posts_by_tag),
    POSTS_BY_CATEGORY(29, R.string.block_type_title_posts_by_category),
    POSTS_BY_MONTH(30, R.string.block_type_title_posts_by_month),
    QUOTE(31, R.string.block_type_title_quote),
    VIDEO(32, R.string.block_type_title_video),
    SEARCH(33, R.string.block_type_title_search),
    /**
     * Codes 34 to 40 have no constant, so fromValue(35) returns WEBSITE_COMPONENT.
     */
    AUDIO(41, R.string.block_type_title_audio),
    FIVEHUNDREDPIX(42, R.string.block_type_title_500px),
    PRODUCT(43, R.string.block_type_title_product),
    MARKDOWN(44, R.string.block_type_title_markdown),
    FLICKR(45, R.string.block_type_title_flickr),
    AMAZON(46, R.string.block_type_title_amazon),
    HORIZONTAL_RULE(47, R.string.block_type_title_link),
    SOCIAL_ACCOUNT_LINKS(48, R.string.block_type_title_social_account_links),
    RSS(49, R.string.block_type_title_rss),
    OPENTABLE(50, R.string.block_type_title_opentable),
    NEWSLETTER(51, R.string.block_type_title_newsletter),
    DONATION(52, R.string.block_type_title_donation),
    BUTTON(53, R.string.block_type_title_button),
    SOCIAL_ACCOUNT_LINKS_V2(54, R.string.block_type_title_social_account_links_v2),
    SUMMARY_V2(55, R.string.block_type_title_summary_v2),
    SOUNDCLOUD(56, R.string.block_type_title_soundcloud),
    EMAIL_FOOTER(57, R.string.block_type_title_email_footer),
    IN_BROWSER_MESSAGE_LINK(58, R.string.block_type_title_in_browser_message_link),
    TOURDATES(59, R.string.block_type_title_tour_dates),
    ALBUM(60, R.string.block_type_title_album),
    ARCHIVE(61, R.string.block_type_title_archive),
    CHART(62, R.string.block_type_title_chart),
    ZOLA(63, R.string.block_type_title_zola),
    ACUITY(65, R.string.block_type_title_acuity),
    OPENTABLE_V2(66, R.string.block_type_title_opentable_v2),
    MEMBER_AREA(67, R.string.block_type_title_member_area),
    TOCK(68, R.string.block_type_title_tock),
    ACCORDION(69, R.string.block_type_title_accordion),
    MARQUEE(70, R.string.block_type_title_marquee),
    SHAPE(71, R.string.block_type_title_shape),
    PRICING_PLAN(72, R.string.block_type_title_pricing_plan),
    /**
     * Serves as the fallback for unmatched codes, so fromValue(1337) and fromValue(9999) both
     * return this constant and a caller cannot tell them apart.
     */
    WEBSITE_COMPONENT(1337, R.string.block_type_title_unsupported);

    companion object {
        /**
         * Never returns null. For example, fromValue(12) gives COLLECTION_LINK, fromValue(15)
         * gives WEBSITE_COMPONENT, and a negative or zero code also gives WEBSITE_COMPONENT.
         */
        fun fromValue(value: Int): BlockType {
            // The scan is linear, and values() builds a fresh array on each call, so frequent
            // callers may prefer a precomputed map.
            for (type in values()) {
                if (type.value == value) return type
            }
            return WEBSITE_COMPONENT
        }
    }
}
