/*
 * Room DAO for cached blog posts, keyed by post id and grouped by collectionId. Deletes through
 * delete are soft: rows stay but are flagged isDeleted, and all three select queries filter them
 * out. In contrast, clear and clearBlogPosts remove rows outright.
 */
package com.lorroza.android.squarespaceapp.db.blog

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
abstract class BlogPostDao {

    /**
     * REPLACE overwrites the whole row that has the same id, so reinserting a soft-deleted post
     * with the default isDeleted of false makes it visible again.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(post: BlogPostEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertAll(posts: Collection<BlogPostEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(post: BlogPostEntity)

    @Update()
    abstract fun update(post: BlogPostEntity)

    // soft delete: the row is kept and only flagged as deleted
    fun delete(post: BlogPostEntity) {
        update(post.copy(isDeleted = true))
    }

    @Query("delete from blogPosts")
    abstract fun clear()

    @Query("delete from blogPosts where collectionId = :blogId")
    abstract fun clear(blogId: String)

    @Query("update blogPosts set isDeleted = 1 where id = :postId")
    protected abstract fun delete(postId: String)

    /**
     * blogId is not used; the primary key postId alone selects the row.
     */
    fun delete(blogId: String, postId: String) = delete(postId)

    /**
     * Newest publishOn comes first; SQLite puts rows with a null publishOn last in descending
     * order.
     */
    @Transaction
    @Query("select * from blogPosts where collectionId = :blogId and isDeleted = 0 order by publishOn desc")
    abstract fun postsDataSourceFactory(blogId: String): DataSource.Factory<Int, BlogPostEntity>

    /**
     * The Maybe completes empty when no row matches, including when the post is soft-deleted.
     */
    @Transaction
    @Query("select * from blogPosts where collectionId = :blogId and id = :postId and isDeleted = 0")
    abstract fun getPost(blogId: String, postId: String): Maybe<BlogPostEntity>

    @Transaction
    @Query("select * from blogPosts where collectionId = :blogId and id = :postId and isDeleted = 0")
    abstract fun observePost(blogId: String, postId: String): Flowable<BlogPostEntity>

    @Query("DELETE FROM blogPosts where collectionId = :blogId")
    abstract suspend fun clearBlogPosts(blogId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertBlogPosts(posts: Collection<BlogPostEntity>)
}
