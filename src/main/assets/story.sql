-- 侦探故事数据：表结构
CREATE TABLE story (storyid INTEGER PRIMARY KEY, storyname TEXT, storydesrc TEXT, isopenstory INTEGER, storybackground TEXT, storytype INTEGER, storynextid INTEGER);
CREATE TABLE options (optionsid INTEGER PRIMARY KEY, optionsname TEXT, optionsparentid INTEGER, optionsstoryid INTEGER, optionsisend INTEGER);

-- 故事
INSERT INTO story (storyid, storyname, storydesrc, isopenstory, storybackground, storytype, storynextid) VALUES (1, '金镯失踪记', '奶奶的传家金镯突然不见了。', 1, '奶奶有一只戴了几十年的金镯子，是家里的传家宝。上周家里请了一位新保姆，昨天镯子就不见了。奶奶认定是保姆拿的，家里吵成一团，你决定自己查出真相。', 1, 2);
INSERT INTO story (storyid, storyname, storydesrc, isopenstory, storybackground, storytype, storynextid) VALUES (2, '阁楼脚步声', '空阁楼里每晚都传来脚步声。', 0, '你家老房子顶上有一间多年没用的阁楼。最近一个月，每到半夜就有脚步声从上面传来。妈妈吓得整夜失眠，爸爸却说是她听错了。', 1, -1);
INSERT INTO story (storyid, storyname, storydesrc, isopenstory, storybackground, storytype, storynextid) VALUES (3, '旧书里的纸条', '一张神秘纸条藏在图书馆的旧书中。', 1, '市图书馆整理旧书时，在一本地方志里发现了一张纸条。书已经很旧，纸条上的字迹却很新。馆长担心有人利用图书馆传递秘密，请你帮忙调查。', 2, 4);
INSERT INTO story (storyid, storyname, storydesrc, isopenstory, storybackground, storytype, storynextid) VALUES (4, '会变的画', '画中的小船每天都换了位置。', 0, '城南的小画廊里挂着一幅湖景油画。最近工作人员发现，画中的小船每天早上位置都不一样。消息传开后，来看热闹的人越来越多。', 2, -1);
INSERT INTO story (storyid, storyname, storydesrc, isopenstory, storybackground, storytype, storynextid) VALUES (5, '书房里的茶', '富商在自家书房中离奇去世。', 1, '陈先生是本地有名的富商，独自住在郊外的别墅里。今天早上，管家发现他倒在书房，再也没有醒来。他没有子女，遗产的去向引人猜测。', 3, 6);
INSERT INTO story (storyid, storyname, storydesrc, isopenstory, storybackground, storytype, storynextid) VALUES (6, '雨夜旅馆', '暴雨夜，旅馆老板死在锁着的储藏室。', 0, '一场暴雨冲断了下山的路，几位客人被困在山间旅馆。第二天清晨，老板被发现倒在锁着的储藏室里。雨还在下，凶手可能就在旅馆之中。', 3, -1);

-- 故事1 选项
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (1, '奶奶的金镯子不见了，她一口咬定是新来的保姆拿的。作为家里的长孙，你要怎么办？', 0, 1, 0);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (2, '直接报警，让警察把保姆带走。', 1, 1, -1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (3, '先仔细检查奶奶的房间。你发现梳妆台的抽屉被人拉开过，锁却完好无损。接下来你怎么做？', 1, 1, 0);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (4, '当面质问保姆，逼她交出镯子。', 1, 1, -1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (5, '劝奶奶算了，再给她买一只新的。', 1, 1, -1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (6, '认定是外人撬门进来，马上换掉门锁。', 3, 1, -1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (7, '询问家里每个人昨天的去向。表弟说自己一直在打游戏，可他脚上多了一双很贵的新球鞋。你要怎么做？', 3, 1, 0);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (8, '把抽屉拍照发到家族群里，让拿了的人自己承认。', 3, 1, -1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (9, '去附近的金店打听。店员说前天有个年轻人卖掉了一只旧金镯，还留下了手机号。你要怎么做？', 7, 1, 0);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (10, '核对手机号，发现是表弟的。你私下找他谈，他承认拿镯子换了球鞋，并答应赎回镯子向保姆道歉。', 9, 1, 1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (11, '觉得一个手机号说明不了什么，回家继续怀疑保姆。', 9, 1, -1);

-- 故事2 选项
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (12, '半夜，阁楼上又传来了脚步声，妈妈紧紧拉着你的手。你决定查个明白，你先做什么？', 0, 2, 0);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (13, '在阁楼门口撒一层面粉。第二天一早，面粉上有一串小小的脚印，门缝里还夹着几根灰毛。你怎么判断？', 12, 2, 0);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (14, '花钱请人来家里驱邪。', 12, 2, -1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (15, '半夜守在楼梯口偷听。脚步声又轻又快，还夹着细细的抓挠声。你怎么办？', 12, 2, 0);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (16, '判断是小动物，打开阁楼，果然找到一窝躲雨的野猫，联系救助站把它们接走，夜里再也没有动静。', 13, 2, 1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (17, '认定有小偷藏在上面，把阁楼门钉死了事。', 13, 2, -1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (18, '大喊一声冲上楼，结果在黑暗中扭了脚，什么也没看到。', 15, 2, -1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (19, '把手机开着录像放进阁楼。录像里，一只灰色的母猫叼着小猫跑来跑去。你怎么办？', 15, 2, 0);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (20, '联系动物救助站，把猫一家安全接走，再把阁楼的破窗修好。', 19, 2, 1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (21, '把录像删掉，当作什么也没看见。', 19, 2, -1);

-- 故事3 选项
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (22, '纸条上只写着“3-15-7，周六”。馆长请你帮忙弄清它的来历，你先做什么？', 0, 3, 0);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (23, '查这本旧书的借阅记录。记录显示最近借过它的只有一位退休的王老师。你接下来怎么做？', 22, 3, 0);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (24, '把数字当成保险柜密码，在馆里到处去试。', 22, 3, -1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (25, '认定是恶作剧，把纸条扔进废纸篓。', 22, 3, -1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (26, '登门拜访王老师。王老师看了纸条很吃惊，说这是他年轻时和老同学常用的暗号。你怎么做？', 23, 3, 0);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (27, '怀疑王老师在搞秘密交易，直接报警。', 23, 3, -1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (28, '请王老师解释暗号。三个数字对应书架、排和本，你们在3号架第15排第7本书里找到一张新字条：“老地方见”。你怎么做？', 26, 3, 0);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (29, '觉得都是陈年旧事，劝王老师别再多想。', 26, 3, -1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (30, '周六陪王老师去当年的老茶馆，果然见到了失散多年的老同学，纸条之谜就此解开。', 28, 3, 1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (31, '把字条交给馆长存档，不再过问。', 28, 3, -1);

-- 故事4 选项
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (32, '今天早上，画里的小船又从湖心跑到了岸边，保安说夜里没人进来过。你怎么调查？', 0, 4, 0);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (33, '调取画廊的监控录像。夜里确实没人，但清晨保洁员进门后在画前停留了很久。你怎么做？', 32, 4, 0);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (34, '认定画里闹鬼，建议把画收进仓库。', 32, 4, -1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (35, '凑近仔细观察这幅画。画框边缘有几道新的细缝，里面的画布似乎能被抽出来。你怎么做？', 32, 4, 0);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (36, '不问缘由，直接把保洁员开除。', 33, 4, -1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (37, '找保洁员好好谈谈。她承认是画家托她每天早上换一张画，想让大家注意到他的作品，真相大白。', 33, 4, 1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (38, '小心打开画框。里面叠着好几张几乎一样的画，只有小船位置不同，角落都签着同一个画家的名字。你怎么做？', 35, 4, 0);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (39, '怕弄坏名画，什么也不碰就宣布结案。', 35, 4, -1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (40, '联系这位画家。他承认托保洁员每天换一张，只为让冷清的画展热闹起来，风波就此平息。', 38, 4, 1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (41, '以为有人在用假画调包，把所有画都没收了。', 38, 4, -1);

-- 故事5 选项
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (42, '陈先生倒在书桌旁，桌上有一杯没喝完的茶。警方请你协助调查，你先做什么？', 0, 5, 0);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (43, '把那杯茶送去化验。结果显示茶里有大量安眠药，而陈先生平时从不吃药。你接下来怎么做？', 42, 5, 0);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (44, '认定是突发疾病，草草结案。', 42, 5, -1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (45, '询问家里的人。管家说昨晚只有陈先生的侄子和秘书进过书房。你怎么做？', 42, 5, 0);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (46, '查问是谁准备的茶。女佣说茶是秘书端进去的，但泡茶的是侄子。你怎么做？', 43, 5, 0);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (47, '认定是女佣下的药，马上把她带走。', 43, 5, -1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (48, '搜查侄子的房间，找到同样的药瓶和一张大额欠条，侄子为了遗产下药的事实被揭穿。', 46, 5, 1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (49, '只凭端过茶这一点，就逮捕秘书。', 46, 5, -1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (50, '相信两人都说自己没动过茶，调查陷入僵局。', 45, 5, -1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (51, '分别核对两人的说法，发现侄子谎称没进过厨房，茶壶上却有他的指纹，侄子终于认罪。', 45, 5, 1);

-- 故事6 选项
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (52, '储藏室的门从里面插着，老板的钥匙还在他自己口袋里。所有客人都被困在旅馆，你先做什么？', 0, 6, 0);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (53, '检查储藏室的门锁。这是旧式插销，用细绳从门外就能拉上，门缝里还夹着一截绿色的毛线。你怎么做？', 52, 6, 0);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (54, '认定老板是自己锁门后意外身亡，不再调查。', 52, 6, -1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (55, '让所有客人冒雨下山，各自回家。', 52, 6, -1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (56, '查看客人们的衣服。只有一位穿绿毛衣的客人袖口脱了线，他坚称自己整晚都在房间。你怎么做？', 53, 6, 0);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (57, '觉得毛线只是杂物，随手扔掉。', 53, 6, -1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (58, '对照走廊上的泥脚印和他的鞋子，证明他半夜去过储藏室，他在证据面前承认了因旧怨行凶。', 56, 6, 1);
INSERT INTO options (optionsid, optionsname, optionsparentid, optionsstoryid, optionsisend) VALUES (59, '相信他的说法，转而怀疑旅馆的厨师。', 56, 6, -1);
