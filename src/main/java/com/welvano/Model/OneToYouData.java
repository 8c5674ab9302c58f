package com.welvano.Model;

/**
 * A like/comment push (pushtype 3) kept in the "likeOrComment" preference list; nothing reads its
 * fields yet.
 */
public class OneToYouData {
}
