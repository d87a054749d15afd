/*
 * Hosts the blog editor fragment in a screen with a toolbar, reading a blog id, a post id, a WIP
 * flag and a marketing flag from the launching intent. On a fresh start it either adds the
 * fragment at once with those values, or, for the marketing path, opts into the editor, waits for
 * the view model to emit a blog id and only then adds the fragment. On re-creation with the
 * fragment already present it only sets the toolbar title again.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.databinding.ActivityBlogEditorBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE

private const val EXTRA_BLOG_ID = "extra_blogEditor_blogId"
private const val EXTRA_POST_ID = "extra_blogEditor_postId"
private const val EXTRA_IS_WIP = "extra_blogEditor_isWip"

@AndroidEntryPoint(AppCompatActivity::class)
class BlogEditorActivity : Hilt_BlogEditorActivity() {

    @Inject
    lateinit var blogEditorSettings: BlogEditorSettings

    private val blogId by lazy {
        // Null when the extra is absent or is not a String; createIntent always writes this key,
        // but its value may be null.
        intent?.extras?.takeIf { it.containsKey(EXTRA_BLOG_ID) }?.get(EXTRA_BLOG_ID) as? String
    }
    private val postId by lazy {
        intent?.extras?.takeIf { it.containsKey(EXTRA_POST_ID) }?.get(EXTRA_POST_ID) as? String
    }

    private val isWip by lazy {
        // Falls back to false when the extra is missing or is not a Boolean.
        intent?.extras?.takeIf { it.containsKey(EXTRA_IS_WIP) }?.get(EXTRA_IS_WIP) as? Boolean ?: false
    }

    private val isFromMarketingMessage by lazy {
        // This key is never written by createIntent, so the flag is true only for intents built
        // elsewhere.
        intent?.extras?.takeIf { it.containsKey("extra-marketing-message") }?.get("extra-marketing-message") as? Boolean ?: false
    }

    private val blogEditorViewModel: BlogEditorViewModel by viewModels()

    /**
     * NONE skips lazy synchronization; the binding is first read in onCreate.
     */
    private val binding: ActivityBlogEditorBinding by lazy(NONE) {
        ActivityBlogEditorBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // The fragment manager restores the fragment by itself, so adding it again would stack a
        // second instance. The toolbar title is not restored by this code, so only the title is
        // set again.
        if (savedInstanceState != null && supportFragmentManager.findFragmentByTag(BlogEditorFragment.TAG) != null) {
            if (!isFromMarketingMessage && postId != null) {
                supportActionBar?.title = getString(R.string.edit_post_text)
            }
            return
        }
        // We've entered the blog editor through a promotional notification
        if (isFromMarketingMessage) {
            // We want to opt into the block editor
            blogEditorSettings.optIn()
            // We observe changes in the blogID, and create the Fragment once we have an ID
            blogEditorViewModel.blogId.observe(this) {
                // This runs on every blogId emission; replace under the same tag keeps at most one
                // editor, and a null postId makes the fragment start a new draft in that blog.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.contentContainer, BlogEditorFragment.create(it, null), BlogEditorFragment.TAG)
                    .commit()
            }
            // Once we're observing, we find the blog ID of the user
            blogEditorViewModel.findRecentBlog()
        } else {
            // If we're editing an existing post
            if (postId != null) {
                supportActionBar?.title = getString(R.string.edit_post_text)
            }
            // If we enter the editor normally, we just create it normally
            supportFragmentManager.beginTransaction()
                .replace(R.id.contentContainer, BlogEditorFragment.create(blogId, postId, isWip), BlogEditorFragment.TAG)
                .commit()
        }
    }

    companion object {
        /**
         * With all defaults the intent opens a new draft with no blog id; a postId without a
         * blogId makes BlogEditorFragment.create throw once the activity builds the fragment.
         */
        fun createIntent(context: Context, blogId: String? = null, postId: String? = null, isWip: Boolean = false): Intent {
            return Intent(context, BlogEditorActivity::class.java).apply {
                putExtra(EXTRA_BLOG_ID, blogId)
                putExtra(EXTRA_POST_ID, postId)
                putExtra(EXTRA_IS_WIP, isWip)
            }
        }
    }
}
