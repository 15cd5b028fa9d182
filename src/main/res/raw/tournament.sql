-- Schema and first data of the tournament: teams in draw slot order, rounds, groups with their
-- standings, and every match, where a score of -1 means not played.
CREATE TABLE team (id INTEGER PRIMARY KEY, name TEXT, slot INTEGER);
CREATE TABLE round (id INTEGER PRIMARY KEY, name TEXT);
CREATE TABLE team_group (id INTEGER PRIMARY KEY, name TEXT);
CREATE TABLE standing (id INTEGER PRIMARY KEY, group_id INTEGER, slot INTEGER, position INTEGER, team_id INTEGER);
CREATE TABLE matches (id INTEGER PRIMARY KEY, round_id INTEGER, group_id INTEGER, slot_number INTEGER DEFAULT 0,
    home_source INTEGER DEFAULT 0, away_source INTEGER DEFAULT 0, home_team INTEGER, away_team INTEGER,
    stadium INTEGER DEFAULT -1, stage INTEGER DEFAULT -1, half_home INTEGER DEFAULT -1, half_away INTEGER DEFAULT -1,
    home_score INTEGER DEFAULT -1, away_score INTEGER DEFAULT -1, extra_home INTEGER DEFAULT -1,
    extra_away INTEGER DEFAULT -1, home_penalty INTEGER DEFAULT -1, away_penalty INTEGER DEFAULT -1, winner INTEGER);
INSERT INTO team VALUES
    (1,'Turkey',31),
    (2,'Italy',32),
    (3,'Wales',33),
    (4,'Switzerland',34),
    (5,'Denmark',35),
    (6,'Finland',36),
    (7,'Belgium',37),
    (8,'Russia',38),
    (9,'Netherlands',39),
    (10,'Ukraine',40),
    (11,'Austria',41),
    (12,'Path A/D winner',42),
    (13,'England',43),
    (14,'Croatia',44),
    (15,'Czech Republic',45),
    (16,'Path C winner',46),
    (17,'Spain',47),
    (18,'Sweden',48),
    (19,'Poland',49),
    (20,'Path B winner',50),
    (21,'Portugal',51),
    (22,'France',52),
    (23,'Germany',53),
    (24,'Path A/D winner',54),
    (81,'Iceland',55),
    (82,'Bulgaria',56),
    (83,'Romania',57),
    (84,'Hungary',58),
    (85,'Bosnia and Herzegovina',59),
    (86,'Northern Ireland',60),
    (87,'Slovakia',61),
    (88,'Republic of Ireland',62),
    (89,'Scotland',63),
    (90,'Israel',64),
    (91,'Norway',65),
    (92,'Serbia',66),
    (93,'Georgia',67),
    (94,'Belarus',68),
    (95,'North Macedonia',69),
    (96,'Kosovo',70);
INSERT INTO round VALUES (1,'Matchday 1'),(2,'Matchday 2'),(3,'Matchday 3'),(12,'Round of 16'),
    (13,'Quarter-finals'),(14,'Semi-finals'),(15,'Final'),(16,'Play-offs');
INSERT INTO team_group VALUES (1,'Group A'),(2,'Group B'),(3,'Group C'),(4,'Group D'),(5,'Group E'),(6,'Group F');
-- The position code of a place: 5 + place * 6 + group index, so the thirds of A..F hold 17..22.
INSERT INTO standing VALUES
    (1,1,31,5,1),(2,1,32,11,2),(3,1,33,17,3),(4,1,34,23,4),
    (5,2,35,6,5),(6,2,36,12,6),(7,2,37,18,7),(8,2,38,24,8),
    (9,3,39,7,9),(10,3,40,13,10),(11,3,41,19,11),(12,3,42,25,12),
    (13,4,43,8,13),(14,4,44,14,14),(15,4,45,20,15),(16,4,46,26,16),
    (17,5,47,9,17),(18,5,48,15,18),(19,5,49,21,19),(20,5,50,27,20),
    (21,6,51,10,21),(22,6,52,16,22),(23,6,53,22,23),(24,6,54,28,24);
INSERT INTO matches (id, round_id, group_id, home_source, away_source) VALUES
    (1,1,1,31,32),(2,1,1,33,34),(3,2,1,31,33),(4,2,1,34,32),(5,3,1,34,31),(6,3,1,32,33),
    (7,1,2,35,36),(8,1,2,37,38),(9,2,2,35,37),(10,2,2,38,36),(11,3,2,38,35),(12,3,2,36,37),
    (13,1,3,39,40),(14,1,3,41,42),(15,2,3,39,41),(16,2,3,42,40),(17,3,3,42,39),(18,3,3,40,41),
    (19,1,4,43,44),(20,1,4,45,46),(21,2,4,43,45),(22,2,4,46,44),(23,3,4,46,43),(24,3,4,44,45),
    (25,1,5,47,48),(26,1,5,49,50),(27,2,5,47,49),(28,2,5,50,48),(29,3,5,50,47),(30,3,5,48,49),
    (31,1,6,51,52),(32,1,6,53,54),(33,2,6,51,53),(34,2,6,54,52),(35,3,6,54,51),(36,3,6,52,53);
INSERT INTO matches (id, round_id, slot_number, home_team, away_team) VALUES
    (37,16,1,81,83),(38,16,1,82,84),(39,16,1,NULL,NULL),
    (40,16,2,85,86),(41,16,2,87,88),(42,16,2,NULL,NULL),
    (43,16,3,89,90),(44,16,3,91,92),(45,16,3,NULL,NULL),
    (46,16,4,93,94),(47,16,4,95,96),(48,16,4,NULL,NULL);
INSERT INTO matches (id, round_id) VALUES (49,12),(50,12),(51,12),(52,12),(53,12),(54,12),(55,12),(56,12),(57,13),(58,13),(59,13),(60,13),(61,14),(62,14),(63,15);
