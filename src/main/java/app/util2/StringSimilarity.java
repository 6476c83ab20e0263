/*
 * Measures how alike two strings are. levenshteinDistance fills a full table of edit costs, and
 * similarity turns that count into a ratio from 0 to 1 by dividing it by the longer length.
 */
package app.util2;

/**
 * 字符串相似度，利用编辑距离算法求解
 */
public class StringSimilarity {

    /**
     * 求单词最小修改编辑距离，用来比较两个相似内容,编辑距离越小，两个字符串越相似
     */
    public static int levenshteinDistance(String s, String t) {
        int n = s.length();
        int m = t.length();

        // An empty side returns the other side's length at once; null input throws on length().
        if (n == 0) return m;
        if (m == 0) return n;

        // Cell d[i][j] holds the edits needed to turn the first i chars of s into the first j of
        // t, so memory grows with n times m.
        int[][] d = new int[n + 1][m + 1];

        // 初始化边界
        for (int i = 0; i <= n; i++) d[i][0] = i;
        for (int j = 0; j <= m; j++) d[0][j] = j;

        // 动态规划填充矩阵
        for (int i = 1; i <= n; i++) {
            char si = s.charAt(i - 1);
            for (int j = 1; j <= m; j++) {
                char tj = t.charAt(j - 1);
                // For kitten to sitting, k/s and e/i each cost a substitution and the final g
                // costs an insertion, so d[6][7] ends at 3.
                int cost = (si == tj) ? 0 : 1;

                int deletion = d[i - 1][j] + 1;
                int insertion = d[i][j - 1] + 1;
                int substitution = d[i - 1][j - 1] + cost;

                d[i][j] = minOfThree(deletion, insertion, substitution);
            }
        }
        return d[n][m];
    }

    /**
     * 求相似度
     */
    public static float similarity(String s, String t) {
        // Returns 1 minus distance over the longer length, e.g. kitten/sitting: 1 - 3/7 ≈ 0.571.
        // Two empty strings are identical, so the result is 1.
        if (s.length() == 0 && t.length() == 0) return 1f;
        return 1 - ((float) (StringSimilarity.levenshteinDistance(s, t) / (float) Math.max(
                s.length(), t.length())));
    }

    private static int minOfThree(int a, int b, int c) {
        return Math.min(a, Math.min(b, c));
    }
}
